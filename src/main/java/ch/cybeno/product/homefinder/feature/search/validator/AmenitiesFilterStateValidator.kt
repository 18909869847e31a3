/*
 * Supplies the amenity choices for the search screen according to the selected deal type, and
 * passes the AmenitiesFilter and AmenitiesFilterState constructors to the multiple-value base.
 * Rent and buy offer the same amenities except PetFriendly, which only rent lists. With no deal
 * type filter, the empty list makes createFilterState return null, so amenities are hidden until a
 * deal type exists.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.AmenitiesFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
internal class AmenitiesFilterStateValidator :
  MultipleValueFilterStateValidator<Amenity, AmenitiesFilter>(
      ::AmenitiesFilter,
      ::AmenitiesFilterState,
    ) {
  override val filterClass = AmenitiesFilter::class
  /**
   * Optional, so the state is hidden unless all filters are shown or the current filter differs
   * from the default.
   */
  override val isOptional: Boolean = true

  private val rentAvailableValues by lazy {
    listOf(
      Amenity.Any,
      Amenity.WheelchairAccessible,
      Amenity.PetFriendly,
      Amenity.Lift,
      Amenity.ParkingSpace,
      Amenity.Balcony,
      Amenity.Fireplace,
      Amenity.WashingMachine,
      Amenity.Minergie,
    )
  }

  private val buyAvailableValues by lazy {
    listOf(
      Amenity.Any,
      Amenity.WheelchairAccessible,
      Amenity.Lift,
      Amenity.ParkingSpace,
      Amenity.Balcony,
      Amenity.Fireplace,
      Amenity.WashingMachine,
      Amenity.Minergie,
    )
  }

  override fun getAvailableValues(
    queryState: QueryState,
    searchFilters: List<SearchFilter>,
  ): List<Amenity> =
    when (searchFilters.getFilter(DealTypeFilter::class)?.value) {
      // No deal type filter yet, so there is nothing to offer.
      null -> emptyList()
      DealType.Rent -> rentAvailableValues
      DealType.Buy -> buyAvailableValues
    }
}
