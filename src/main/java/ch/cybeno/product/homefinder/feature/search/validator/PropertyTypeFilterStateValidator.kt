/*
 * Offers the selectable property types for the current deal type. Rent inserts furnished and
 * shared apartments right after Apartment, and any other deal type gets the shorter list. Without
 * a deal-type filter nothing is offered. Validation and defaults come from the single-value base
 * class.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyType
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.PropertyTypeFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
internal class PropertyTypeFilterStateValidator : SingleValueFilterStateValidator<PropertyType, PropertyTypeFilter>(
    ::PropertyTypeFilter, ::PropertyTypeFilterState
) {
    override val filterClass = PropertyTypeFilter::class
    override val isOptional = false

    override fun getAvailableValues(queryState: QueryState, searchFilters: List<SearchFilter>): List<PropertyType> {
        // Returns early with no options when no deal-type filter is present, so property types
        // depend on a deal type being set first.
        val dealTypeFilter = searchFilters.getFilter<DealTypeFilter>() ?: return emptyList()
        // The returned order is the order of the add calls. Rent yields twelve entries, and any
        // other deal type yields ten.
        return buildList {
            add(PropertyType.Any)
            add(PropertyType.Apartment)

            // Only Rent adds these two types. After switching to Buy, a previously chosen
            // FurnishedApartment is no longer offered.
            if (dealTypeFilter.value == DealType.Rent) {
                add(PropertyType.FurnishedApartment)
                add(PropertyType.SharedApartment)
            }

            add(PropertyType.SingleFamilyHouse)
            add(PropertyType.MultiFamilyHouse)
            add(PropertyType.HolidayHome)
            add(PropertyType.ParkingSpace)
            add(PropertyType.CommercialProperty)
            add(PropertyType.HobbyRoom)
            add(PropertyType.Land)
            add(PropertyType.Other)
        }
    }
}
