/*
 * Serializable header holding the device language and locale, written under the keys Language and
 * Locale.
 */
package ch.cybeno.shared.network.model

import ch.cybeno.shared.config.DeviceConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeaderDto(
    @SerialName("Language") val language: String,
    @SerialName("Locale") val locale: String
) {
    /**
     * Copies both values straight from the device configuration.
     */
    constructor(deviceConfiguration: DeviceConfiguration): this(deviceConfiguration.language, deviceConfiguration.locale)
}
