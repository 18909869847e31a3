/*
 * Outcome of a location request: coordinates, or a missing-permission marker.
 */
package ch.cybeno.shared.location.model

sealed interface LocationResult {
    data class Success(val coordinates: Coordinates) : LocationResult
    data object NoPermission : LocationResult
}
