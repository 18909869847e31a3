/*
 * Builds the multiplatform search criteria from a classic web-service request object by turning
 * its search type, center and query string into a search location and its flat fields into a fixed
 * list of filter objects. The single map method reads the input only and keeps no state between
 * calls, so one instance can be reused. Missing or unparseable input falls back to defaults (Rent,
 * radius 0, Any amenity, no specific date) rather than leaving a filter out.
 */
package ch.cybeno.immoapp.kmp.mapper

import ch.cybeno.common.hf.webservices.requestobjects.SearchType
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.shared.location.model.Coordinates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Converts a classic [ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria] into the KMP
 * [SearchCriteria] used by the KMP search mapper layer.
 */
class SearchCriteriaToSearchCriteriaKmpMapper {

    /**
     * Each call returns a new SearchCriteria whose filter list always holds exactly twelve
     * entries, one per filter kind, in the order they are added below.
     */
    fun map(criteria: ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria): SearchCriteria {

        // Only LocationStringSearch always yields a text query; every other search type prefers
        // coordinates and uses the text only when no center is set.
        val searchLocation = when (criteria.searchTypeEnum) {
            SearchType.LocationStringSearch ->
                SearchLocation.Query(criteria.locationSearchString ?: "")

            else -> {
                // Current location (or any other) — use coordinates if present,
                // otherwise fall back to the query string.
                val center = criteria.center
                if (center != null) {
                    // The center must carry both latitude and longitude, because a null in either
                    // throws NullPointerException here.
                    SearchLocation.Position(Coordinates(center.latitude!!, center.longitude!!))
                } else {
                    // A null query string becomes an empty query, so the location is never null.
                    SearchLocation.Query(criteria.locationSearchString ?: "")
                }
            }
        }

        val filters = buildList {

            // Deal type (classic Java: 10 = Rent, 20 = Buy)
            add(
                DealTypeFilter(
                    when (criteria.dealType ?: 10) {
                        // Only 20 maps to Buy; a null deal type defaults to 10, and any other code
                        // such as 30 also ends up as Rent.
                        20 -> DealType.Buy
                        else -> DealType.Rent
                    },
                ),
            )

            // A null radius is passed on as 0.
            add(RadiusFilter(value = criteria.radius ?: 0))

            // Price — bounds are optional
            add(PriceFilter(from = criteria.priceFrom, to = criteria.priceTo))

            // Rooms (Double in classic, Float in KMP)
            add(
                RoomsFilter(
                    from = criteria.roomsFrom?.toFloat(),
                    to = criteria.roomsTo?.toFloat(),
                ),
            )

            // Both bounds are passed through as nullable values, so an open range stays open.
            add(LivingSpaceFilter(from = criteria.livingSpaceFrom, to = criteria.livingSpaceTo))

            add(FloorFilter(criteria.floorSearchType))

            // Amenities
            val amenities = buildList {
                // Each flag set on the request adds one amenity, so the list has between zero and
                // eight entries in this fixed order.
                if (criteria.isPetsAllowed)          add(Amenity.PetFriendly)
                if (criteria.isWheelchairAccessible) add(Amenity.WheelchairAccessible)
                if (criteria.isHasLift)              add(Amenity.Lift)
                if (criteria.isHasParking)           add(Amenity.ParkingSpace)
                if (criteria.isHasBalcony)           add(Amenity.Balcony)
                if (criteria.isHasFireplace)         add(Amenity.Fireplace)
                if (criteria.isHasDishwasher)        add(Amenity.WashingMachine)
                if (criteria.isMinergieCertified)    add(Amenity.Minergie)
            }
            // An empty selection is sent as the Any marker instead of an empty list.
            if (amenities.isEmpty()) {
                add(AmenitiesFilter(listOf(Amenity.Any)))
            } else {
                add(AmenitiesFilter(amenities))
            }

            add(ListingAgeFilter(criteria.adAgeMax))

            add(ListingSourceFilter.createFromIds(criteria.siteIdList))

            // Property type — single main type (first root property type)
            add(PropertyTypeFilter(criteria.rootPropertyTypes.firstOrNull()))

            // Property subtypes
            add(PropertySubtypeFilter.createFromIds(criteria.propertyTypes))

            // Availability — parse date string if present, otherwise "no specific date"
            val availableFrom = criteria.availableFrom
            // Null, empty and whitespace-only strings all count as no date.
            if (availableFrom.isNullOrBlank()) {
                add(AvailabilityFilter(Availability.NoSpecificDate))
            } else {
                try {
                    // The pattern expects day.month.year followed by a time of day.
                    val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                    // SimpleDateFormat is lenient by default and ignores text after the matched
                    // part; input it cannot read at all throws ParseException, which is handled
                    // below.
                    val date = formatter.parse(availableFrom)
                    // Guards the platform type returned by the Java parser, so a null result also
                    // leads to no specific date.
                    if (date != null) {
                        // Calendar months are zero-based, so a parsed month index of 2 is sent as
                        // month 3.
                        val cal = Calendar.getInstance().apply { time = date }
                        add(
                            AvailabilityFilter(
                                Availability.MonthYear(
                                    month = cal.get(Calendar.MONTH) + 1,
                                    year = cal.get(Calendar.YEAR),
                                ),
                            ),
                        )
                    } else {
                        add(AvailabilityFilter(Availability.NoSpecificDate))
                    }
                } catch (_: Exception) {
                    // Any parsing failure falls back to no specific date, so the availability
                    // filter is always present.
                    add(AvailabilityFilter(Availability.NoSpecificDate))
                }
            }
        }

        // The location and the filters are built independently, so a change to one branch cannot
        // affect the other.
        return SearchCriteria(location = searchLocation, filters = filters)
    }
}
