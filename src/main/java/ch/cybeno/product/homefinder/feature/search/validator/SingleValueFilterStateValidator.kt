/*
 * Base for validators of filters holding one value: the value must appear in the available list,
 * and the default takes the list's first entry.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.SingleValueSearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.filter.SingleValueFilterState

abstract class SingleValueFilterStateValidator<Value : Any, Filter : SingleValueSearchFilter<out Value>> (
    private val filterConstructor: (value: Value) -> Filter,
    filterStateConstructor: (filter: Filter, allValues: List<Value>) -> SingleValueFilterState<Value, out Filter>
) : FilterStateValidator<
        Value,
        Filter,
        SingleValueFilterState<Value, Filter>
        >(
    { filter, allValues, _ ->
        filterStateConstructor(
            filter,
            allValues
        ) as SingleValueFilterState<Value, Filter>
    }
) {

    override fun filterIsValid(
        filter: Filter,
        availableValues: List<Value>
    ): Boolean {
        return availableValues.contains(filter.value)
    }

    override fun constructDefaultFilter(availableValues: List<Value>): Filter? {
        return filterConstructor(
            availableValues.firstOrNull() ?: return null
        )
    }
}
