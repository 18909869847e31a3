/*
 * Holds display-ready header strings plus an Int image placeholder; price is never null.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.entity

data class HeaderDataViewState(
    val title: String?,
    val price: String,
    val priceType: String?,
    val imageUrl: String?,
    val imagePlaceholder: Int,
)
