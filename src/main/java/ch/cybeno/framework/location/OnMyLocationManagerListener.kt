/*
 * Callback through which MyLocationManager hands each received position to its user as plain
 * coordinates.
 */
package ch.cybeno.framework.location

interface OnMyLocationManagerListener {
    fun didReceiveLocation(latitude: Double, longitude: Double)
}
