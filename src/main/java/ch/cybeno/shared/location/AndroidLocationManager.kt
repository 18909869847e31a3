/*
 * Supplies the device location as a Flow of LocationResult values by first ensuring location
 * permission and the device location settings, then streaming updates from the fused provider. The
 * permission step starts LocationPermissionRequestActivity and suspends on a one-slot channel
 * until permissionsResult is called with the grant map. The settings step checks the settings and,
 * when the failure is resolvable, launches the resolution through IntentSenderLauncher. Both steps
 * share one mutex, so at most one request is pending at a time. If either step fails, the flow
 * emits a single NoPermission.
 */
package ch.cybeno.shared.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ch.cybeno.shared.launcher.IntentSenderLauncher
import ch.cybeno.shared.location.model.Coordinates
import ch.cybeno.shared.location.model.LocationResult
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class AndroidLocationManager(
    private val context: Context,
    private val intentSenderLauncher: IntentSenderLauncher,
) : LocationManager {
    /**
     * With capacity 1 and DROP_OLDEST, sending never suspends or fails; if no request is waiting,
     * only the newest map is kept for the next receive.
     */
    private val channel: Channel<Map<String, Boolean>> =
        Channel(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Serializes the permission and settings requests, so a receive on the channel belongs to the
     * activity started under the same lock.
     */
    private val mutex = Mutex()

    private val locationPermissions: List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    public override fun observeCurrentLocation(): Flow<LocationResult> = flow {
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60000).build()

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
        // True only when the permission step and the location settings check both succeed.
        val permissionGranted = requestLocationPermission(locationSettingsRequest)

        if (permissionGranted) {
            emitAll(
                createObserverLocationFlow(locationRequest)
            )
        } else {
            emit(LocationResult.NoPermission)
        }
    }

    @SuppressLint("MissingPermission")
    private fun createObserverLocationFlow(
        locationRequest: LocationRequest,
    ): Flow<LocationResult> {
        return callbackFlow {
            val fusedLocationProviderClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            // The callback cannot suspend, so trySend is used and its outcome is ignored.
            val listener = LocationListener { location ->
                trySend(LocationResult.Success(Coordinates(location.latitude, location.longitude)))
            }

            try {
                fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    listener,
                    null,
                )
            } catch (e: SecurityException) {
                // After NoPermission the flow stays open until the collector cancels, because
                // awaitClose still follows.
                send(LocationResult.NoPermission)
            }
            // Keeps the callbackFlow alive and unregisters the listener once collection stops.
            awaitClose { fusedLocationProviderClient.removeLocationUpdates(listener) }
        }
    }

    private suspend fun requestLocationPermission(
        locationSettingsRequest: LocationSettingsRequest,
    ): Boolean {
        // Permissions are only requested when none of them is granted yet
        val permissionRequestNeeded = locationPermissions.map { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            )
        }
            .none { permissionGranted -> permissionGranted == PackageManager.PERMISSION_GRANTED }

        // For example, fine denied and coarse granted means no request is made.
        if (permissionRequestNeeded) {
            val permissionResults = requestPermissions(locationPermissions)

            // Any single grant is enough to continue, so [false, true] proceeds to the settings
            // check.
            if (permissionResults.all { permissionResult -> !permissionResult }) {
                return false
            }
        }

        // This runs even when the permissions were already granted.
        val locationServiceGranted = requestLocationService(locationSettingsRequest)

        if (!locationServiceGranted) {
            return false
        }

        return true
    }

    /**
     * Completes the receive in requestPermissions with the activity's grant map.
     */
    internal fun permissionsResult(result: Map<String, Boolean>) {
        channel.trySend(result)
    }

    private suspend fun requestPermissions(
        permissions: List<String>,
    ): List<Boolean> {
        return mutex.withLock {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            val intent = Intent(context, LocationPermissionRequestActivity::class.java)
            context.startActivity(
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("permissions", permissions.toTypedArray())
            )

            // Suspends while holding the mutex, so a settings request waits until this result
            // arrives.
            val result = channel.receive()
            // A permission missing from the map counts as denied, and the list follows the input
            // order.
            permissions.map { permission ->
                result[permission] ?: false
            }
        }
    }

    suspend fun requestLocationService(locationSettingRequest: LocationSettingsRequest): Boolean {
        return mutex.withLock {
            val client: SettingsClient = LocationServices.getSettingsClient(context)
            val deferred = CompletableDeferred<Task<LocationSettingsResponse>>()
            // Turns the Task callback into a suspension point.
            client.checkLocationSettings(locationSettingRequest).addOnCompleteListener { task ->
                deferred.complete(task)
            }

            val task = deferred.await()

            if (task.isSuccessful) {
                true
            } else {
                // Only a ResolvableApiException can be fixed by the user, so any other failure
                // returns false.
                val resolvable = task.exception as? ResolvableApiException
                if (resolvable == null) {
                    false
                } else {
                    // Launches the resolution and counts only RESULT_OK as accepted.
                    intentSenderLauncher.receiveResult(resolvable.resolution).resultCode ==
                            RESULT_OK
                }
            }
        }
    }
}
