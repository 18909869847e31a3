/*
 * Holds optional Double bounds from and to; either may be null.
 */
package ch.cybeno.product.homefinder.feature.search.db.entity

data class RangeEntity(
    val from: Double?,
    val to: Double?,
)
