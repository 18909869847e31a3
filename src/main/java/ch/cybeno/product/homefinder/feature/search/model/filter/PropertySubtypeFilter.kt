/*
 * Holds a multi-value subtype filter, built either directly or from raw ids.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class PropertySubtypeFilter(
    override val values: List<PropertySubtype>
) : MultipleValueSearchFilter<PropertySubtype> {
    companion object {
        fun createFromIds(propertySubtypeIds: List<Int?>): PropertySubtypeFilter {
            // Null and unknown ids are dropped and repeats removed, so [12, null, 12, 99] gives
            // [Maisonette]; an empty result becomes [Any].
            val propertySubtypes = propertySubtypeIds.mapNotNull { id ->
                PropertySubtype.entries.find {
                    it.id == id
                }
            }.distinct().ifEmpty { listOf(PropertySubtype.Any) }
            return PropertySubtypeFilter(propertySubtypes)
        }
    }
}
