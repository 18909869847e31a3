/*
 * Serializable holder for a result count, read and written under the field name "ResultCount"
 * rather than the Kotlin property name.
 */
package ch.cybeno.product.homefinder.feature.search.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultCountResponse(
  @SerialName("ResultCount")
  val resultCount: Int,
)
