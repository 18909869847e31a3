/*
 * Bundles one search location with a list of filters into a serializable value; the filter list
 * may be empty.
 */
package ch.cybeno.product.homefinder.feature.search.model

import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import kotlinx.serialization.Serializable

@Serializable
data class SearchCriteria(
    val location: SearchLocation,
    val filters: List<SearchFilter>,
)
