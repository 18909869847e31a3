/*
 * Supplies the listing-age filter with a fixed list of six ListingAge choices, from Any through
 * OneMonth, for a single-value selection. The constructor lambdas build a ListingAgeFilter from
 * one chosen value and a ListingAgeFilterState from a filter and its current value, and isOptional
 * is set to true.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAge
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.ListingAgeFilterState
import org.koin.core.annotation.Factory

/**
 * Validates and provides the state of the ListingAgeFilter
 */
@Factory(binds = [FilterStateValidator::class])
class ListingAgeFilterStateValidator :
    SingleValueFilterStateValidator<ListingAge, ListingAgeFilter>(
        { value -> ListingAgeFilter(value) },
        { associatedFilter, currentValue ->
            ListingAgeFilterState(associatedFilter, currentValue)
        },
    ) {
    override val filterClass = ListingAgeFilter::class

    override val isOptional = true

    // Built once on first access, and getAvailableValues returns this same list whatever query
    // state or filters it is given.
    private val availableValues: List<ListingAge> by lazy {
        listOf(
            ListingAge.Any,
            ListingAge.OneDay,
            ListingAge.TwoDays,
            ListingAge.FourDays,
            ListingAge.OneWeek,
            ListingAge.OneMonth,
        )
    }

    override fun getAvailableValues(
        queryState: QueryState,
        searchFilters: List<SearchFilter>,
    ): List<ListingAge> = availableValues
}
