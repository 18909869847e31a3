/*
 * Decodes a JSON body listing supported portals, each with a name and numeric id, via
 * kotlinx.serialization.
 */
package ch.cybeno.product.homefinder.feature.search.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedPortalsResponse(
    @SerialName("SupportedPortals")
    val supportedPortals: List<Portal>,
) {

    /**
     * Both keys are required, since neither property has a default.
     */
    @Serializable
    data class Portal(
        @SerialName("Name")
        val name: String,
        @SerialName("Id")
        val id: Int,
    )
}
