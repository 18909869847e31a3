/*
 * Holds an optional latitude and longitude that can be serialized. The capitalized fields store
 * the values, and the lowercase properties read and write those same fields, so the two names
 * always stay in step.
 */
package ch.cybeno.framework.webservices.models

import java.io.Serializable

/**
 * JSON {Latitude, Longitude}; Java reads the public fields or the getters.
 */
class LatLongCoordinate @JvmOverloads constructor(latitude: Double? = null, longitude: Double? = null) : Serializable {

    @JvmField
    var Latitude: Double? = latitude

    @JvmField
    var Longitude: Double? = longitude

    var latitude: Double?
        get() = Latitude
        set(value) {
            Latitude = value
        }

    var longitude: Double?
        get() = Longitude
        set(value) {
            Longitude = value
        }

    override fun equals(other: Any?): Boolean {
        return other is LatLongCoordinate && other.Latitude == Latitude && other.Longitude == Longitude
    }

    /**
     * A null coordinate hashes as 0, so two empty instances hash alike and compare equal.
     */
    override fun hashCode(): Int = 31 * Latitude.hashCode() + Longitude.hashCode()
}
