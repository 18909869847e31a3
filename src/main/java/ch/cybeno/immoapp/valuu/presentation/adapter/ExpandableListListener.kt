/*
 * Callbacks run after a tap has expanded or collapsed a header row.
 */
package ch.cybeno.immoapp.valuu.presentation.adapter

interface ExpandableListListener {
    fun onExpand()
    fun onCollapse()
}
