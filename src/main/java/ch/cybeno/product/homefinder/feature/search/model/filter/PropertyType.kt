/*
 * Lists the property types a search can filter on, each with the numeric id the type filter
 * matches against.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
enum class PropertyType(val id: Int) {
    /**
     * Id 0 is the fallback for unmatched ids.
     */
    Any(id = 0),
    Apartment(id = 1),
    FurnishedApartment(id = 2),
    SharedApartment(id = 3),
    SingleFamilyHouse(id = 4),
    ParkingSpace(id = 5),
    HolidayHome(id = 6),
    MultiFamilyHouse(id = 7),
    Land(id = 9),
    CommercialProperty(id = 8),
    Other(id = 10),
    HobbyRoom(26);
}
