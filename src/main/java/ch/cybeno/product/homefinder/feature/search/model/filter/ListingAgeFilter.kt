package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

/**
 * Example: days 7 gives OneWeek, while 3 or null give Any because no entry matches.
 */
@Serializable
data class ListingAgeFilter(
    override val value: ListingAge
) : SingleValueSearchFilter<ListingAge> {
    // Unknown or missing day counts fall back to ListingAge.Any
    constructor(days: Int?) : this(
        value = ListingAge.entries.let { availableAges -> availableAges.find { it.days == days } }
            ?: ListingAge.Any
    )
}
