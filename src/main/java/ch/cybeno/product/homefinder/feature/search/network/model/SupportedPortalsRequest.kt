/*
 * Serializable request whose only content is a shared HeaderDto, written under the field name
 * "Header" rather than headerDto.
 */
package ch.cybeno.product.homefinder.feature.search.network.model

import ch.cybeno.shared.network.model.HeaderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedPortalsRequest(
  @SerialName("Header")
  val headerDto: HeaderDto,
)
