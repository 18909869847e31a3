// Stands in for play-services-location's LocationSettingsResponse: location is on.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
