/*
 * Models availability as either a month and year pair or no specific date, with each variant
 * serializable.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
sealed interface Availability {
    @Serializable
    data class MonthYear(val month: Int, val year: Int) : Availability

    @Serializable
    data object NoSpecificDate : Availability
}
