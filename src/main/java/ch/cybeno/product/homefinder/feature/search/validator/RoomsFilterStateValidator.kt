/*
 * Offers one fixed list of room counts to the range validation, whatever the query or other
 * filters.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.RoomsFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
class RoomsFilterStateValidator() :
    RangeFilterStateValidator<Float, RoomsFilter>(
        filterConstructor = ::RoomsFilter,
        filterStateConstructor = { filter, allValues, _ -> RoomsFilterState(filter, allValues) }
    ) {

    override val filterClass = RoomsFilter::class
    override val isOptional: Boolean = false

    // Built once per instance: null, then 1.0 to 9.0 in half steps (1 + 0.5 × 16 = 9), then null,
    // 19 entries in all; the nulls let either bound stay open and make the default range null to
    // null.
    private val roomValues: List<Float?> by lazy {
        (listOf(null) + ((0..16).map { 1f + 0.5f * it }) + listOf(null))
    }

    override fun getAvailableValues(
        queryState: QueryState,
        searchFilters: List<SearchFilter>
    ): List<Float?> {
        return roomValues
    }
}
