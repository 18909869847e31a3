/*
 * Maps the chosen property type to the subtypes a search may pick from. Types without subtypes,
 * including Any, give an empty list, and so does a missing property-type filter. Each non-empty
 * list starts with PropertySubtype.Any, so the inherited default, which takes the first offered
 * value, selects Any. The inherited check then rejects any selected subtype that is not in the
 * list for the current type.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtype
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyType
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.PropertySubtypeFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
internal class PropertySubtypeFilterStateValidator : MultipleValueFilterStateValidator<PropertySubtype, PropertySubtypeFilter>(
    ::PropertySubtypeFilter, ::PropertySubtypeFilterState
) {
    override val filterClass = PropertySubtypeFilter::class
    override val isOptional = false

    override fun getAvailableValues(queryState: QueryState, searchFilters: List<SearchFilter>): List<PropertySubtype> {
        // The Elvis return leaves the whole function early, before the when, if no property-type
        // filter is present.
        val propertyType = searchFilters.getFilter<PropertyTypeFilter>()?.value ?: return emptyList()
        // This when is an expression without an else branch, so every PropertyType case must
        // appear here. A new type will not compile until it is handled.
        return when (propertyType) {
            PropertyType.Any -> emptyList()
            // For Apartment, the default filter becomes
            // filterConstructor(listOf(PropertySubtype.Any)).
            PropertyType.Apartment -> listOf(
                PropertySubtype.Any,
                PropertySubtype.Loft,
                PropertySubtype.Maisonette,
                PropertySubtype.Studio,
                PropertySubtype.ApartmentWithTerrace,
                PropertySubtype.AtticApartment,
                PropertySubtype.Penthouse,
                PropertySubtype.SingleRoom
            )
            // Furnished and shared apartments get no subtypes of their own, unlike Apartment.
            PropertyType.FurnishedApartment -> emptyList()
            PropertyType.SharedApartment -> emptyList()
            PropertyType.SingleFamilyHouse -> listOf(
                PropertySubtype.Any,
                PropertySubtype.SemiDetachedHouse,
                PropertySubtype.TownHouse,
                PropertySubtype.SplitLevelHouse,
                PropertySubtype.Villa,
                PropertySubtype.Farmhouse,
                PropertySubtype.TerracedHouse
            )
            PropertyType.MultiFamilyHouse -> emptyList()
            PropertyType.HolidayHome -> listOf(
                PropertySubtype.Any,
                PropertySubtype.HolidayHouse,
                PropertySubtype.HolidayApartment
            )
            PropertyType.Land -> listOf(
                PropertySubtype.Any,
                PropertySubtype.BuildingLand,
                PropertySubtype.CommericalSite
            )
            // PropertySubtype.ParkingSpace is a subtype constant that shares its name with the
            // property type.
            PropertyType.ParkingSpace -> listOf(
                PropertySubtype.Any,
                PropertySubtype.ParkingSpace,
                PropertySubtype.SingleGarage,
                PropertySubtype.UndergroundGarage,
            )
            PropertyType.CommercialProperty -> emptyList()
            PropertyType.HobbyRoom -> emptyList()
            PropertyType.Other -> emptyList()
        }
    }
}
