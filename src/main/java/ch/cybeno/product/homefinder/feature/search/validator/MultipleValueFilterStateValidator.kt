/*
 * Provides the multi-value validator: a filter is valid only when every selected value is still
 * offered, and the default filter selects only the first offered value, or is null when nothing is
 * offered. The state lambda passed up drops its third argument.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.MultipleValueSearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.filter.MultipleValueFilterState

abstract class MultipleValueFilterStateValidator<Value : Any, Filter : MultipleValueSearchFilter<Value>>(
    private val filterConstructor: (values: List<Value>) -> Filter,
    filterStateConstructor: (filter: Filter, allValues: List<Value>) -> MultipleValueFilterState<Value, Filter>,
) : FilterStateValidator<Value, Filter, MultipleValueFilterState<Value, Filter>>(
    { filter, allValues, _ ->
        filterStateConstructor(filter, allValues)
    }
) {
    override fun filterIsValid(filter: Filter, availableValues: List<Value>): Boolean {
        // An empty selection always passes, because containsAll of an empty list is true.
        return availableValues.containsAll(filter.values)
    }

    override fun constructDefaultFilter(availableValues: List<Value>): Filter? {
        return availableValues.firstOrNull()?.let { value ->
            filterConstructor(listOf(value))
        }
    }
}
