/*
 * Converts a search criteria domain object into the flat database entity, stamped with the
 * injected clock's current time. The location is read by three helpers, so a text query fills only
 * locationQuery and a position fills only the two coordinates. Each filter is looked up by its
 * class, and only ids, numbers or ranges are stored, never the domain objects. Range filters pass
 * through the file-level toRangeEntity extension, which widens both bounds to Double. Apart from
 * the clock the mapper keeps no state, so separate calls do not affect each other.
 */
package ch.cybeno.product.homefinder.feature.search.repository.mapper

import ch.cybeno.product.homefinder.feature.search.db.entity.AvailabilityEntity
import ch.cybeno.product.homefinder.feature.search.db.entity.RangeEntity
import ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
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
import ch.cybeno.product.homefinder.feature.search.model.filter.RangeSearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.shared.mapper.Mapper
import kotlinx.datetime.Clock
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Maps a [SearchCriteria] domain model to a [SearchCriteriaEntity] database entity.
 */
@Factory
@Named(type = SearchCriteriaToSearchCriteriaEntityMapper::class)
class SearchCriteriaToSearchCriteriaEntityMapper(
    private val clock: Clock
) : Mapper<SearchCriteria, SearchCriteriaEntity> {
    override fun map(from: SearchCriteria): SearchCriteriaEntity {
        // The stored time comes from the injected Clock rather than a direct system call, so it
        // follows whatever clock is supplied; it is kept as epoch milliseconds.
        val currentTime = clock.now().toEpochMilliseconds()
        val locationQuery = getLocationQuery(from)
        val locationLatitude = getLocationLatitude(from)
        val locationLongitude = getLocationLongitude(from)

        // Because of the safe-call chain, a null result from getFilter turns into null for that
        // criterion, and the entity stores null instead of a default value.
        val dealTypeId = from.filters.getFilter(DealTypeFilter::class)?.value?.id
        val radius = from.filters.getFilter(RadiusFilter::class)?.value
        val propertyTypeId = from.filters.getFilter(PropertyTypeFilter::class)?.value?.id
        // A missing filter gives null, while a present filter with no values gives an empty list,
        // so the two cases stay distinct; ids keep the order of the filter's values.
        val propertySubtypeIds = from.filters.getFilter(PropertySubtypeFilter::class)?.values?.map { it.id }
        // This holds the converted RangeEntity, not the filter itself.
        val priceFilter = from.filters.getFilter(PriceFilter::class)?.toRangeEntity()
        val numberOfRooms = from.filters.getFilter(RoomsFilter::class)?.toRangeEntity()
        val livingSpace = from.filters.getFilter(LivingSpaceFilter::class)?.toRangeEntity()
        val floorId = from.filters.getFilter(FloorFilter::class)?.value?.id
        val availabilityEntity = getAvailability(from)
        val amenitiesIds = from.filters.getFilter(AmenitiesFilter::class)?.values?.map { it.id }
        val listingAgeDays = from.filters.getFilter(ListingAgeFilter::class)?.value?.days
        // A filter whose only value is Any yields an empty list here, not null.
        val listingSourceIds = getListingSourceIds(from)

        return SearchCriteriaEntity(
            timestamp = currentTime,
            locationQuery = locationQuery,
            locationLatitude = locationLatitude,
            locationLongitude = locationLongitude,
            dealType = dealTypeId,
            radius = radius,
            propertyType = propertyTypeId,
            propertySubtypes = propertySubtypeIds,
            priceRange = priceFilter,
            roomsRange = numberOfRooms,
            livingSpaceRange = livingSpace,
            floorId = floorId,
            availability = availabilityEntity,
            amenities = amenitiesIds,
            listingAgeDays = listingAgeDays,
            listingSourceIds = listingSourceIds
        )
    }

    /**
     * The when covers both SearchLocation cases, so exactly one of the query and the coordinate
     * pair is non-null. For example, a position at 47.37, 8.54 stores a null query, latitude 47.37
     * and longitude 8.54.
     */
    private fun getLocationQuery(from: SearchCriteria): String? = when (val location = from.location) {
        is SearchLocation.Query -> location.query
        is SearchLocation.Position -> null
    }

    private fun getLocationLatitude(from: SearchCriteria): Double? = when (val location = from.location) {
        is SearchLocation.Query -> null
        is SearchLocation.Position -> location.coordinates.latitude
    }

    private fun getLocationLongitude(from: SearchCriteria): Double? = when (val location = from.location) {
        is SearchLocation.Query -> null
        is SearchLocation.Position -> location.coordinates.longitude
    }

    /**
     * There are three outcomes: no filter gives a null entity, MonthYear copies month and year,
     * and NoSpecificDate gives an entity whose fields are both null. A stored entity with empty
     * fields therefore means something different from having no entity at all.
     */
    private fun getAvailability(from: SearchCriteria): AvailabilityEntity? =
        from.filters.getFilter(AvailabilityFilter::class)?.value?.let { availability ->
            when (availability) {
                is Availability.MonthYear -> AvailabilityEntity(availability.month, availability.year)

                Availability.NoSpecificDate -> AvailabilityEntity(month = null, year = null)
            }
        }

    // "Any" source carries no portal id and is dropped from the list
    private fun getListingSourceIds(from: SearchCriteria): List<Int>? =
        from.filters
            .getFilter(ListingSourceFilter::class)
            ?.values
            ?.mapNotNull { source ->
                when (source) {
                    is ListingSource.Any -> null
                    is ListingSource.Portal -> source.id
                }
            }
}

private fun RangeSearchFilter<*>.toRangeEntity() = RangeEntity(
    from = this.from?.toDouble(),
    to = this.to?.toDouble()
)
