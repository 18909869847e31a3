/*
 * Holds an optional month and year pair; either may be null.
 */
package ch.cybeno.product.homefinder.feature.search.db.entity

data class AvailabilityEntity(
    val month: Int?,
    val year: Int?,
)
