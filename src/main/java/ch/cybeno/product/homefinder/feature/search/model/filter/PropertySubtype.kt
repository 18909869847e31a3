/*
 * Lists the property subtypes a search can filter on, each paired with a numeric id that the
 * subtype filter resolves back to an entry.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
enum class PropertySubtype(val id: Int) {
    /**
     * Id 0 is the fallback the subtype filter uses when no known id is left.
     */
    Any(id = 0),
    Loft(id = 11),
    Maisonette(id = 12),
    Studio(id = 13),
    ApartmentWithTerrace(id = 14),
    AtticApartment(id = 15),
    Penthouse(id = 16),
    SingleRoom(id = 17),
    SemiDetachedHouse(id = 18),
    TownHouse(id = 19),
    SplitLevelHouse(id = 20),
    Villa(id = 21),
    Farmhouse(id = 22),
    TerracedHouse(id = 35),
    HolidayHouse(id = 29),
    HolidayApartment(id = 30),
    ParkingSpace(id = 23),
    SingleGarage(id = 24),
    UndergroundGarage(id = 25),
    BuildingLand(id = 27),
    CommericalSite(id = 28);
}
