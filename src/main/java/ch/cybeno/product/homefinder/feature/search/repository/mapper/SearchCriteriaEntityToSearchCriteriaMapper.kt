/*
 * Rebuilds a SearchCriteria domain object from a stored SearchCriteriaEntity. map first picks a
 * location, then builds the filter list from the entity's nullable columns. Each helper returns
 * null when its column or columns are absent, and listOfNotNull drops those nulls, so only stored
 * filters come back, in a fixed order. The class holds no state. Koin's @Factory creates a new
 * instance per injection, and @Named makes this class its own qualifier.
 */
package ch.cybeno.product.homefinder.feature.search.repository.mapper

import ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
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
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.shared.location.model.Coordinates
import ch.cybeno.shared.mapper.Mapper

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
@Named(type = SearchCriteriaEntityToSearchCriteriaMapper::class)
internal class SearchCriteriaEntityToSearchCriteriaMapper: Mapper<SearchCriteriaEntity, SearchCriteria> {

    override fun map(from: SearchCriteriaEntity): SearchCriteria {
        return SearchCriteria(
            location = mapLocation(from),
            filters = mapFilters(from)
        )
    }

    /**
     * A stored text query wins over coordinates. Coordinates are used only when both latitude and
     * longitude are present. A row with a null query and only one coordinate, for example latitude
     * 47.3 and longitude null, falls to the else branch and becomes Query("").
     */
    private fun mapLocation(entity: SearchCriteriaEntity): SearchLocation {
        return when {
            entity.locationQuery != null -> SearchLocation.Query(entity.locationQuery)
            entity.locationLatitude != null && entity.locationLongitude != null ->
                SearchLocation.Position(Coordinates(entity.locationLatitude, entity.locationLongitude))
            else -> SearchLocation.Query("")
        }
    }

    /**
     * The order of the result follows these arguments. A null column yields no filter at all
     * rather than a filter holding null.
     */
    private fun mapFilters(entity: SearchCriteriaEntity): List<SearchFilter> {
        return listOfNotNull(
            getDealType(entity),
            entity.radius?.let { RadiusFilter(value = it) },
            entity.propertyType?.let { PropertyTypeFilter(it) },
            entity.propertySubtypes?.let { PropertySubtypeFilter.createFromIds(it) },
            getPriceRange(entity),
            getRoomsRange(entity),
            getLivingSpaceRange(entity),
            entity.floorId?.let { FloorFilter(it) },
            getAvailabilityFilter(entity),
            entity.amenities?.let { AmenitiesFilter.createFromIds(it) },
            entity.listingAgeDays?.let { ListingAgeFilter(it) },
            entity.listingSourceIds?.let { ListingSourceFilter.createFromIds(it) },
        )
    }

    /**
     * Finds the DealType whose id equals the stored dealType. A null column and an id that no
     * entry matches both give null, so the deal type filter is dropped silently. If several
     * entries share an id, find takes the first one.
     */
    private fun getDealType(entity: SearchCriteriaEntity): DealTypeFilter? {
        return DealType.entries.find { entity.dealType?.let { id -> it.id == id } == true }?.let {
            DealTypeFilter(it)
        }
    }

    /**
     * The stored range is destructured into its first two components, and each bound converts with
     * toInt only when present. A null range gives no filter, while a range whose bounds are both
     * null still gives PriceFilter(null, null).
     */
    private fun getPriceRange(entity: SearchCriteriaEntity): PriceFilter? {
        return entity.priceRange?.let { (minPrice, maxPrice) ->
            PriceFilter(minPrice?.toInt(), maxPrice?.toInt())
        }
    }

    /**
     * This follows the same pattern as the price range, but both bounds are converted to Float
     * instead of Int.
     */
    private fun getRoomsRange(entity: SearchCriteriaEntity): RoomsFilter? {
        return entity.roomsRange?.let { (minRooms, maxRooms) ->
            RoomsFilter(minRooms?.toFloat(), maxRooms?.toFloat())
        }
    }

    /**
     * A null livingSpaceRange gives no filter; otherwise each present bound becomes an Int and a
     * missing bound stays null.
     */
    private fun getLivingSpaceRange(entity: SearchCriteriaEntity): LivingSpaceFilter? {
        return entity.livingSpaceRange?.let { (minSpace, maxSpace) ->
            LivingSpaceFilter(minSpace?.toInt(), maxSpace?.toInt())
        }
    }

    /**
     * A stored availability with both month and year becomes MonthYear. If either part is missing,
     * the filter is still created but holds NoSpecificDate, so a half-filled date is kept as a
     * filter rather than dropped.
     */
    private fun getAvailabilityFilter(entity: SearchCriteriaEntity): AvailabilityFilter? {
        return entity.availability?.let { availability ->
            val value = if (availability.month != null && availability.year != null) {
                Availability.MonthYear(availability.month, availability.year)
            } else {
                Availability.NoSpecificDate
            }
            AvailabilityFilter(value)
        }
    }
}
