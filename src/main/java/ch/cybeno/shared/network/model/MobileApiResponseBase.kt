/*
 * Wraps the response header read from the Header key.
 */
package ch.cybeno.shared.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileApiResponseBase(
    @SerialName("Header")
    val header: MobileApiResponseHeader
) {
    /**
     * Success is decided only by the header's isSuccess value.
     */
    fun isSuccess() = header.isSuccess
}
