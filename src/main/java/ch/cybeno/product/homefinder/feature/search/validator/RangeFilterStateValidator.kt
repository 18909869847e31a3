/*
 * Base for validators of filters with a lower and an upper bound, where both bounds are picked
 * from one list of available values and either may be null.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.RangeSearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.filter.RangeFilterState

abstract class RangeFilterStateValidator<Value : Number, Filter : RangeSearchFilter<out Value?>> (
    private val filterConstructor: (value1: Value?, value2: Value?) -> Filter,
    filterStateConstructor: (filter: Filter, allValues: List<Value?>, searchFilters: List<SearchFilter>) -> RangeFilterState<Value, Filter>
) : FilterStateValidator<
        Value?,
        Filter,
        RangeFilterState<Value, Filter>
        >(
    filterStateConstructor
) {

    override fun filterIsValid(
        filter: Filter,
        availableValues: List<Value?>
    ): Boolean {
        // A null bound passes only when the list itself holds null, as the rooms list does at both
        // ends.
        return availableValues.contains(filter.from) && availableValues.contains(filter.to)
    }

    override fun constructDefaultFilter(availableValues: List<Value?>): Filter? {
        // An empty list yields a filter with two null bounds, not a null filter.
        return filterConstructor(
            availableValues.firstOrNull(),
            availableValues.lastOrNull()
        )
    }
}
