/*
 * Builds a serializable amenity filter from raw integer ids by mapping each id to its enum entry.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class AmenitiesFilter(
    override val values: List<Amenity>,
) : MultipleValueSearchFilter<Amenity> {

    companion object {
        fun createFromIds(amenityIds: List<Int?>): AmenitiesFilter {
            // Null or unknown ids are dropped and repeats merged. If none remain, the list is
            // [Any], so [null, 99] gives [Any].
            val values = amenityIds
                .mapNotNull { id ->
                    Amenity.entries.find { it.id == id }
                }
                .distinct()
                .ifEmpty {
                    listOf(Amenity.Any)
                }
            return AmenitiesFilter(values)
        }
    }
}
