/*
 * Serializable choice of listing source: either Any, or one Portal identified by its integer id.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
sealed interface ListingSource {

    @Serializable
    data object Any : ListingSource

    @Serializable
    data class Portal(val id: Int) : ListingSource

}
