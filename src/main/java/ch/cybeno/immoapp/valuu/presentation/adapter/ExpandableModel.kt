/*
 * Row data for the expandable list: PARENT or CHILD type, title and icon resource ids, a rate, and
 * an open flag.
 */
package ch.cybeno.immoapp.valuu.presentation.adapter

class ExpandableModel(
    val type: Int,
    val title: Int,
    val icon: Int? = null,
    val value: Double,
    val childList: List<ExpandableModel> = emptyList(),
    var isExpanded: Boolean = false,
) {
    companion object Type {
        const val PARENT = 1
        const val CHILD = 2
    }
}
