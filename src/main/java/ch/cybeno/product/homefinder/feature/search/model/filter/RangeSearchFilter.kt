/*
 * Sealed, serializable filter contract bounded by a from and a to value, each typed as a possibly
 * nullable number.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
sealed interface RangeSearchFilter<Value : Number?> : SearchFilter {
    val from: Value
    val to: Value
}
