/*
 * Converts the shared search criteria model into the webservice request SearchCriteria. It first
 * sets the search type from the location kind. Then it copies each filter found in the filter
 * list, and an absent filter leaves the matching request fields at their defaults. "Any" choices
 * for floor, property type, subtypes and listing source are dropped instead of sent. A month-year
 * availability becomes a formatted timestamp at midnight on the first of that month.
 */
package ch.cybeno.immoapp.kmp.mapper

import ch.cybeno.common.hf.webservices.requestobjects.SearchType
import ch.cybeno.framework.webservices.models.LatLongCoordinate
import ch.cybeno.immoapp.kmp.SearchCriteriaKmp
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Floor
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtype
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyType
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SearchCriteriaKmpToSearchCriteriaMapper {
    fun map(searchCriteriaKmp: SearchCriteriaKmp): ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria {
        val searchCriteria = ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria()

        // Each location kind sets both a search type and the one field that type reads:
        // coordinates for a position, the typed text for a query.
        when (val location = searchCriteriaKmp.location) {
            is SearchLocation.Position -> {
                searchCriteria.setSearchType(SearchType.CurrentLocationSearch)
                searchCriteria.center =
                    LatLongCoordinate(location.coordinates.latitude, location.coordinates.longitude)
            }

            is SearchLocation.Query -> {
                searchCriteria.setSearchType(SearchType.LocationStringSearch)
                searchCriteria.locationSearchString = location.query
            }
        }

        searchCriteriaKmp.filters.getFilter<DealTypeFilter>()?.let { dealTypeFilter ->
            searchCriteria.dealType = dealTypeFilter.value.id
        }

        searchCriteriaKmp.filters.getFilter<RadiusFilter>()?.let { radiusFilter ->
            searchCriteria.radius = radiusFilter.value
        }

        // Each bound is set only when present. A filter with only "from 1000" sets priceFrom and
        // leaves priceTo untouched, and the same holds for rooms and living space below.
        searchCriteriaKmp.filters.getFilter<PriceFilter>()?.let { priceFilter ->
            priceFilter.from?.let { searchCriteria.priceFrom = it.toInt() }
            priceFilter.to?.let { searchCriteria.priceTo = it.toInt() }
        }

        // Rooms are passed as Double, while price and living space are passed as Int.
        searchCriteriaKmp.filters.getFilter<RoomsFilter>()?.let { roomsFilter ->
            roomsFilter.from?.let { searchCriteria.roomsFrom = it.toDouble() }
            roomsFilter.to?.let { searchCriteria.roomsTo = it.toDouble() }
        }

        searchCriteriaKmp.filters.getFilter<LivingSpaceFilter>()?.let { livingSpaceFilter ->
            livingSpaceFilter.from?.let { searchCriteria.livingSpaceFrom = it.toInt() }
            livingSpaceFilter.to?.let { searchCriteria.livingSpaceTo = it.toInt() }
        }

        // Floor.Any becomes null here, so the next let is skipped and floorSearchType keeps its
        // default.
        searchCriteriaKmp.filters.getFilter<FloorFilter>()?.value?.let { floor ->
            when(floor) {
                Floor.Any -> null
                else -> floor
            }
        }?.let { floor ->
            searchCriteria.floorSearchType = floor.id
        }

        // When the filter exists, all eight flags are written as true or false, so an empty
        // amenity set clears every flag. When the filter is absent, none of them is touched.
        searchCriteriaKmp.filters.getFilter<AmenitiesFilter>()?.values?.let { amenities ->
            searchCriteria.setWheelchairAccessible(amenities.contains(Amenity.WheelchairAccessible))
            searchCriteria.setPetsAllowed(amenities.contains(Amenity.PetFriendly))
            searchCriteria.setHasLift(amenities.contains(Amenity.Lift))
            searchCriteria.setHasParking(amenities.contains(Amenity.ParkingSpace))
            searchCriteria.setHasBalcony(amenities.contains(Amenity.Balcony))
            searchCriteria.setHasFireplace(amenities.contains(Amenity.Fireplace))
            searchCriteria.setHasDishwasher(amenities.contains(Amenity.WashingMachine))
            searchCriteria.setMinergieCertified(amenities.contains(Amenity.Minergie))
        }

        // A listing age of 0 days means no limit
        searchCriteriaKmp.filters.getFilter<ListingAgeFilter>()?.value?.let { listingAge ->
            listingAge.days.takeIf { it != 0 }
        }?.let { listingAgeDays ->
            searchCriteria.adAgeMax = listingAgeDays
        }

        val sourceFilter = searchCriteriaKmp.filters.getFilter<ListingSourceFilter>()

        // Portals contribute their id and Any is dropped. For example, Any plus a portal with id 3
        // gives the list [3].
        val siteIds = sourceFilter?.values?.mapNotNull { listingSource ->
            when (listingSource) {
                is ListingSource.Portal -> listingSource.id
                ListingSource.Any -> null
            }
        } ?: emptyList()

        // Unlike the other fields, the site id list is always set, and it is empty when the filter
        // is missing or holds only Any.
        searchCriteria.setSiteIdList(ArrayList(siteIds))

        // Only a single root type is sent, wrapped in a one-element list, and Any leaves the root
        // types unset.
        searchCriteriaKmp.filters.getFilter<PropertyTypeFilter>()?.value
            ?.let { propertyType ->
            when(propertyType) {
                PropertyType.Any -> null
                else -> propertyType
            }
        }?.let { propertyType ->
            searchCriteria.setRootPropertyTypes(arrayListOf(propertyType.id))
        }

        // Subtype ids are compared against Any's id. A filter holding only Any therefore still
        // sets an empty property type list, while a missing filter sets nothing.
        searchCriteriaKmp.filters.getFilter<PropertySubtypeFilter>()?.values?.map {
            it.id
        }?.filter {
            PropertySubtype.Any.id != it
        }?.let {
            searchCriteria.setPropertyTypes(ArrayList(it))
        }

        searchCriteriaKmp.filters.getFilter<AvailabilityFilter>()?.value?.let { availability ->
            when(availability) {
                // No specific date is sent as an empty string instead of leaving the field at its
                // default.
                Availability.NoSpecificDate -> searchCriteria.availableFrom = ""
                is Availability.MonthYear -> {
                    // The calendar starts from the current moment and then has every field the
                    // pattern prints overwritten. Only milliseconds stay behind, and the pattern
                    // does not print them.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, availability.year)
                    // Calendar months are zero-based, so month 3 is stored as index 2 and prints
                    // as 01.03.<year> 00:00:00.
                    calendar.set(Calendar.MONTH, (availability.month - 1))
                    // All fields are set before getTime recomputes the date. A current day such as
                    // the 31st therefore never rolls a shorter target month into the next one.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)

                    // The pattern gives day.month.year with a 24-hour time.
                    val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                    searchCriteria.availableFrom = formatter.format(calendar.time)
                }
            }
        }

        return searchCriteria
    }
}
