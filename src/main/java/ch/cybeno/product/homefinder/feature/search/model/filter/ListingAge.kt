/*
 * Serializable listing-age options, each holding the day count that ListingAgeFilter matches
 * against.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
enum class ListingAge(val days: Int) {
    /**
     * Zero days; ListingAgeFilter also falls back here for null or unmatched counts.
     */
    Any(0),
    OneDay(1),
    TwoDays(2),
    FourDays(4),
    OneWeek(7),
    OneMonth(30)
}
