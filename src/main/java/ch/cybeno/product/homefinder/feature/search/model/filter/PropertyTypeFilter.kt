/*
 * Wraps a single property type as a search filter.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class PropertyTypeFilter(
    override val value: PropertyType
) : SingleValueSearchFilter<PropertyType> {
    /**
     * Null or unmatched ids fall back to Any, so 99 gives Any.
     */
    constructor(propertyTypeId: Int?) : this(PropertyType.entries.find { it.id == propertyTypeId } ?: PropertyType.Any)
}
