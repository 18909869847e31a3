/*
 * Carries one ad's summary; its image, title and price may be missing.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.entity

data class AdInformation(
    val id: Int,
    val isBuy: Boolean,
    val imageUrl: String?,
    val title: String?,
    val price: Int?,
    val priceType: Int,
)
