/*
 * Holds a listing portal as a numeric id paired with its name.
 */
package ch.cybeno.product.homefinder.feature.search.model

data class ListingPortal(
    val id: Int,
    val name: String,
)
