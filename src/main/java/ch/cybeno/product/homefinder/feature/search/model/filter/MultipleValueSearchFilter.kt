/*
 * Sealed, serializable contract for search filters that hold a list of values.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
sealed interface MultipleValueSearchFilter<Value> : SearchFilter {
    val values: List<Value>
}
