/*
 * Callback reporting which value index was chosen at a picker position.
 */
package ch.cybeno.shared.ui.picker

interface ValueSelectedListener {
    fun onValueSelected(position: Int, valueIndex: Int)
}
