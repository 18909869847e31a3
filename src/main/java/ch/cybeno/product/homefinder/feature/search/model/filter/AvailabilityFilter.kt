/*
 * Wraps one Availability value as a serializable single-value search filter.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityFilter(override val value: Availability) :
    SingleValueSearchFilter<Availability>
