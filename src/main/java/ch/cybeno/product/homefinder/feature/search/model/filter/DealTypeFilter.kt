/*
 * Wraps one DealType as a serializable search filter holding a single value.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class DealTypeFilter(
    override val value: DealType,
) : SingleValueSearchFilter<DealType>
