// Stands in for play-services-location's FusedLocationProviderClient: updates come from every enabled provider of
// android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = context.getSystemService(LocationManager.class);
    }

    /** Throws SecurityException without a location permission, as the fused provider does. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        android.location.LocationListener platformListener = listener::onLocationChanged;
        listeners.put(listener, platformListener);
        // The fused provider gives one merged stream, but here the listener gets each enabled
        // provider's fixes separately, and providers enabled after this call are not added.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, platformListener,
                    looper != null ? looper : Looper.getMainLooper());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
        return Tasks.forResult(null);
    }
}
