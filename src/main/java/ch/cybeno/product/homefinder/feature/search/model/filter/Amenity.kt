/*
 * Lists amenities with integer ids that createFromIds matches against; Any, id 0, is its fallback
 * when nothing matches.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
enum class Amenity(val id: Int) {
    Any(0),
    PetFriendly(1),
    WheelchairAccessible(2),
    Lift(3),
    ParkingSpace(4),
    Balcony(5),
    Fireplace(6),
    WashingMachine(7),
    Minergie(8),
}
