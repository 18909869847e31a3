/*
 * Turns a SearchCriteria into the criteria DTO of a result-count request, or returns null when no
 * deal type can be read. The location decides three related fields together: search type, search
 * string and center. Each filter is looked up by its type with getFilter and translated into wire
 * fields. Zero ids, zero values and empty lists become null, and amenities become true or null.
 * The class keeps no state, and Koin supplies a new instance for each injection.
 */
package ch.cybeno.product.homefinder.feature.search.repository.mapper

import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.product.homefinder.feature.search.network.model.ResultCountRequest
import ch.cybeno.shared.mapper.OptionalMapper

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
@Named(type = SearchCriteriaToSearchCriteriaDtoMapper::class)
internal class SearchCriteriaToSearchCriteriaDtoMapper: OptionalMapper<SearchCriteria, ResultCountRequest.SearchCriteriaDto> {
    override fun map(from: SearchCriteria): ResultCountRequest.SearchCriteriaDto? {
        // This is an early exit. Without a DealTypeFilter value the whole mapping yields null, so
        // callers must handle a missing DTO even when other filters are set.
        val dealType = from.filters.getFilter<DealTypeFilter>()?.value ?: return null
        val searchType = getSearchType(from.location)
        val searchString = getSearchString(from.location)
        val center = getCenter(from.location)
        // These two values are the same for every mapped request, whatever the criteria hold.
        val resultListType = 3
        val contextName = "SearchButtonClick"

        // Price, rooms and living space bounds are copied through as-is, each null when its filter
        // is absent. A floor id of 0 or a listing age of 0 days is treated as no selection and
        // sent as null.
        return ResultCountRequest.SearchCriteriaDto(
            dealType = dealType.id,
            searchString = searchString,
            center = center,
            searchOrderKey = resultListType,
            searchTrigger = contextName,
            searchType = searchType,
            radius = getRadius(from.filters),
            propertyTypes = getPropertyType(from.filters),
            propertySubtypes = getPropertySubtype(from.filters),
            priceFrom = from.filters.getFilter<PriceFilter>()?.from,
            priceTo  = from.filters.getFilter<PriceFilter>()?.to,
            roomsFrom  = from.filters.getFilter<RoomsFilter>()?.from,
            roomsTo  = from.filters.getFilter<RoomsFilter>()?.to,
            livingSpaceFrom = from.filters.getFilter<LivingSpaceFilter>()?.from,
            livingSpaceTo  = from.filters.getFilter<LivingSpaceFilter>()?.to,
            floorSearchType = from.filters.getFilter<FloorFilter>()?.value?.id?.takeIf { it != 0 },
            availableFrom = getAvailableFrom(from.filters),
            petsAllowed = getAmenityEnabled(from.filters, Amenity.PetFriendly),
            wheelchairAccessible = getAmenityEnabled(from.filters, Amenity.WheelchairAccessible),
            hasLift = getAmenityEnabled(from.filters, Amenity.Lift),
            hasParking = getAmenityEnabled(from.filters, Amenity.ParkingSpace),
            hasBalcony = getAmenityEnabled(from.filters, Amenity.Balcony),
            hasFireplace = getAmenityEnabled(from.filters, Amenity.Fireplace),
            hasWashingMachine = getAmenityEnabled(from.filters, Amenity.WashingMachine),
            minergieCertified = getAmenityEnabled(from.filters, Amenity.Minergie),
            adAgeMax = from.filters.getFilter<ListingAgeFilter>()?.value?.days?.takeIf { it != 0 },
            siteIdList =  getSiteIdList(from.filters)
        )
    }

    /**
     * A position search sends an empty string and a query search sends its text. With getCenter, a
     * Position gives coordinates and an empty string, and a Query gives its text and no center.
     */
    private fun getSearchString(location: SearchLocation): String {
        return when (location) {
            is  SearchLocation.Position -> ""
            is  SearchLocation.Query -> location.query
        }
    }

    /**
     * Coordinates are copied field by field into the DTO's own type. A Query has no center, so it
     * maps to null.
     */
    private fun getCenter(location: SearchLocation): ResultCountRequest.SearchCriteriaDto.CoordinatesDto? {
        return when (location) {
            is  SearchLocation.Query -> null
            is  SearchLocation.Position -> ResultCountRequest.SearchCriteriaDto.CoordinatesDto(
                latitude = location.coordinates.latitude,
                longitude = location.coordinates.longitude,
            )
        }
    }

    /**
     * The branch chosen here must match the branches taken in getSearchString and getCenter for
     * the same location.
     */
    private fun getSearchType(location: SearchLocation): String {
        return when (location) {
            is SearchLocation.Position -> "CurrentLocationSearch"
            is SearchLocation.Query -> "LocationStringSearch"
        }
    }

    /**
     * A single property type is wrapped into a one-element list. For example, id 2 gives [2],
     * while id 0 counts as unset and gives null.
     */
    private fun getPropertyType(filters: List<SearchFilter>): List<Int>? {
        return filters.getFilter<PropertyTypeFilter>()?.value?.id?.takeIf { it != 0 }?.let { listOf(it) }
    }

    /**
     * Subtypes with id 0 are removed before their ids are collected. If nothing remains, the
     * result is null rather than an empty list: ids [0, 5, 7] give [5, 7], while [0] gives null.
     */
    private fun getPropertySubtype(filters: List<SearchFilter>): List<Int>? {
        return filters.getFilter<PropertySubtypeFilter>()?.values?.
            filter { it.id != 0 }?.
            map { it.id }?.
            takeIf { it.isNotEmpty() }
    }

    /**
     * A radius of 0 is treated as no radius and becomes null.
     */
    private fun getRadius(filters: List<SearchFilter>): Int? {
        return filters.getFilter<RadiusFilter>()?.value?.takeIf { it != 0 }
    }

    private fun getAvailableFrom(filters: List<SearchFilter>): String? {
        return filters.getFilter<AvailabilityFilter>()?.value?.let {
            // Only MonthYear produces a date: the first day of that month at midnight, with the
            // month padded to two digits. For example, month 3 gives "01.03.<year> 00:00:00".
            // NoSpecificDate, or any other case, gives null.
            when (it) {
                is Availability.MonthYear -> "01.${it.month.toString().padStart(2,'0')}.${it.year} 00:00:00"
                else -> null
            }
        }
    }

    /**
     * Returns true only when an amenities filter exists and contains this amenity. Otherwise it
     * returns null, never false, so an unselected amenity is sent as null rather than false.
     */
    private fun getAmenityEnabled(filters: List<SearchFilter>, amenity: Amenity): Boolean? {
        return if(filters.getFilter<AmenitiesFilter>()?.values?.contains(amenity) == true) true else null
    }

    /**
     * Portal entries contribute their ids and Any contributes nothing. For example, [Any, Portal
     * 4] gives [4], while a list holding only Any, or an empty list, gives null.
     */
    private fun getSiteIdList(filters: List<SearchFilter>): List<Int>? {
        return filters.getFilter<ListingSourceFilter>()?.values?.mapNotNull {
            when (it) {
                is ListingSource.Portal -> it.id
                ListingSource.Any -> null
            }
        }?.takeIf { it.isNotEmpty() }
    }
}
