/*
 * Sealed, serializable root type that the range and single-value filter contracts extend.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
sealed interface SearchFilter
