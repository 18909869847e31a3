/*
 * Sealed, serializable contract for filters that carry one value of a generic type.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
sealed interface SingleValueSearchFilter<Value> : SearchFilter {
    val value: Value
}
