/*
 * Models the JSON body of the result-count request: a page number, a header object and nested
 * search criteria, which may in turn hold a center coordinate. The Kotlin property names differ
 * from the wire keys, so only the @SerialName values decide the JSON shape.
 */
package ch.cybeno.product.homefinder.feature.search.network.model

import ch.cybeno.shared.network.model.HeaderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for the search result count.
 *
 * PascalCase wire keys, controlled per-field via `@SerialName`.
 */
@Serializable
data class ResultCountRequest(
    @SerialName("Page") val page: Int,
    @SerialName("SearchCriteria") val criteria: SearchCriteriaDto,
    @SerialName("Header") val headerDto: HeaderDto,
) {
    /**
     * Only dealType, searchString, searchOrderKey, searchTrigger and searchType lack defaults and
     * must be given; every filter defaults to null. Mind the key mapping: propertyTypes is sent as
     * RootPropertyTypes, while propertySubtypes is sent as PropertyTypes. Rooms are Float so that
     * values such as 3.5 can be sent. With kotlinx Json left at encodeDefaults = false, filters
     * still at null are dropped from the body.
     */
    @Serializable
    data class SearchCriteriaDto(
        @SerialName("DealType") val dealType: Int,
        @SerialName("LocationSearchString") val searchString: String,
        @SerialName("Center") val center: CoordinatesDto? = null,
        @SerialName("SearchOrderKey") val searchOrderKey: Int,
        @SerialName("SearchTrigger") val searchTrigger: String,
        @SerialName("SearchType") val searchType: String,
        @SerialName("Radius") val radius: Int? = null,
        @SerialName("RootPropertyTypes") val propertyTypes: List<Int>? = null,
        @SerialName("PropertyTypes") val propertySubtypes: List<Int>? = null,
        @SerialName("PriceFrom") val priceFrom: Int? = null,
        @SerialName("PriceTo") val priceTo: Int? = null,
        @SerialName("RoomsFrom") val roomsFrom: Float? = null,
        @SerialName("RoomsTo") val roomsTo: Float? = null,
        @SerialName("LivingSpaceFrom") val livingSpaceFrom: Int? = null,
        @SerialName("LivingSpaceTo") val livingSpaceTo: Int? = null,
        @SerialName("FloorSearchType") val floorSearchType: Int? = null,
        @SerialName("AvailableFrom") val availableFrom: String? = null,
        @SerialName("PetsAllowed") val petsAllowed: Boolean? = null,
        @SerialName("WheelchairAccessible") val wheelchairAccessible: Boolean? = null,
        @SerialName("HasLift") val hasLift: Boolean? = null,
        @SerialName("HasParking") val hasParking: Boolean? = null,
        @SerialName("HasBalcony") val hasBalcony: Boolean? = null,
        @SerialName("HasFireplace") val hasFireplace: Boolean? = null,
        @SerialName("HasWashingMachine") val hasWashingMachine: Boolean? = null,
        @SerialName("MinergieCertified") val minergieCertified: Boolean? = null,
        @SerialName("AdAgeMax") val adAgeMax: Int? = null,
        @SerialName("SiteIdList") val siteIdList: List<Int>? = null,
    ) {
        // Serialized as a nested object under the Center key, for example {"Latitude": 47.0,
        // "Longitude": 8.0}; it is null or absent when center is not set.
        @Serializable
        data class CoordinatesDto(
            @SerialName("Latitude") val latitude: Double,
            @SerialName("Longitude") val longitude: Double,
        )
    }
}
