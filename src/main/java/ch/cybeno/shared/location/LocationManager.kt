/*
 * Exposes the device location as a flow of results that callers collect to follow updates.
 */
package ch.cybeno.shared.location

import ch.cybeno.shared.location.model.LocationResult
import kotlinx.coroutines.flow.Flow

interface LocationManager {
    fun observeCurrentLocation(): Flow<LocationResult>
}
