/*
 * Models a serialized API response header whose status code decides success.
 */
package ch.cybeno.shared.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private const val STATUS_SUCCESS = 0

@Serializable
data class MobileApiResponseHeader(
    @SerialName("StatusCode") val statusCode: Int,
    @SerialName("DebugMessage") val debugMessage: String?,
    @SerialName("StatusMessage") val statusMessage: String?,
) {
    /**
     * True only when statusCode equals zero; the messages are not consulted.
     */
    val isSuccess: Boolean
        get() = statusCode == STATUS_SUCCESS
}
