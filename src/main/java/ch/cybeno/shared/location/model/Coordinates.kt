/*
 * Serializable latitude/longitude pair carried by a successful location result.
 */
package ch.cybeno.shared.location.model

import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
