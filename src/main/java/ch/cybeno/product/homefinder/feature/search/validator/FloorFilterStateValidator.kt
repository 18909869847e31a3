/*
 * Supplies the floor filter with a fixed choice of three Floor options for a single-value
 * selection. The base validator gets two lambdas: one wraps a chosen Floor in a FloorFilter, and
 * the other pairs a filter with its current value as a FloorFilterState.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.Floor
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.FloorFilterState
import org.koin.core.annotation.Factory

/**
 * Validates and provides the state of the FloorFilter
 */
@Factory(binds = [FilterStateValidator::class])
class FloorFilterStateValidator :
    SingleValueFilterStateValidator<Floor, FloorFilter>(
        { value -> FloorFilter(value) },
        { associatedFilter, currentValue ->
            FloorFilterState(associatedFilter, currentValue)
        },
    ) {
    override val filterClass = FloorFilter::class

    override val isOptional = true

    private val availableValues: List<Floor> by lazy {
        listOf(
            Floor.Any,
            Floor.GroundFloorOnly,
            Floor.NotGroundFloor,
        )
    }

    // Ignores both the query state and the other filters, so every call returns the same
    // three-entry list.
    override fun getAvailableValues(
        queryState: QueryState,
        searchFilters: List<SearchFilter>,
    ): List<Floor> = availableValues
}
