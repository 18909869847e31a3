/*
 * Groups optional search filters with an id and timestamp, nesting RangeEntity bounds and an
 * AvailabilityEntity month and year.
 */
package ch.cybeno.product.homefinder.feature.search.db.entity

data class SearchCriteriaEntity(
    val id: Long = 0,
    val timestamp: Long = 0,

    val locationQuery: String? = null,
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,

    val dealType: Int? = null,
    val radius: Int? = null,
    val propertyType: Int? = null,
    val propertySubtypes: List<Int>? = null,

    val priceRange: RangeEntity? = null,
    val roomsRange: RangeEntity? = null,
    val livingSpaceRange: RangeEntity? = null,

    val floorId: Int? = null,
    val availability: AvailabilityEntity? = null,
    val amenities: List<Int>? = null,
    val listingAgeDays: Int? = null,
    val listingSourceIds: List<Int>? = null
)
