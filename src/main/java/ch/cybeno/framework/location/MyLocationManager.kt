/*
 * Registers itself as a LocationListener with every enabled provider and forwards each fix, as
 * latitude and longitude, to an optional listener. Starting registers for updates and then replays
 * each provider's last known position right away; stopping unregisters from all providers at once.
 */
package ch.cybeno.framework.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Reports device positions from every enabled provider; callers ask for the location permission
 * before starting.
 */
class MyLocationManager(context: Context) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * When this is null, fixes are dropped.
     */
    var listener: OnMyLocationManagerListener? = null

    var isReceivingLocationUpdates = false
        private set

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        isReceivingLocationUpdates = true
        for (provider in locationManager.getProviders(true)) {
            // A zero interval and zero distance ask for every update, and the callbacks run on the
            // main looper.
            locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper())
        }
        // Replays cached fixes, one for each provider that has one, so the listener gets a
        // position before the first live update.
        for (provider in locationManager.getProviders(true)) {
            val last = locationManager.getLastKnownLocation(provider) ?: continue
            // The flag check skips the replay if stopLocationUpdates ran in the meantime, for
            // example from within the listener.
            if (isReceivingLocationUpdates) onLocationChanged(last)
        }
    }

    fun stopLocationUpdates() {
        isReceivingLocationUpdates = false
        // One call removes this listener from every provider it was registered with.
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        listener?.didReceiveLocation(location.latitude, location.longitude)
    }
}
