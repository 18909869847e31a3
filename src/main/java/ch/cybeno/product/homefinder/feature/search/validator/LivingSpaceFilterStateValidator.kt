/*
 * Supplies the living-space range filter with a fixed list of integer bounds. The first lambda
 * builds a LivingSpaceFilter from a min and a max. The second builds a LivingSpaceFilterState from
 * a filter and its values, ignoring the third argument the base class passes. Unlike the other
 * validators here, isOptional is false.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.LivingSpaceFilterState
import org.koin.core.annotation.Factory

/**
 * Validates and provides the state of the LivingSpaceFilter
 */
@Factory(binds = [FilterStateValidator::class])
class LivingSpaceFilterStateValidator :
    RangeFilterStateValidator<Int, LivingSpaceFilter>(
        { min, max ->
            LivingSpaceFilter(from = min, to = max)
        },
        { associatedFilter, allValues, _ ->
            LivingSpaceFilterState(associatedFilter, allValues)
        },
    ) {
    override val filterClass = LivingSpaceFilter::class

    override var isOptional: Boolean = false

    // Holds 19 entries: null, then 20 to 120 by tens (11 values), 140 to 200 by twenties (4), 250
    // and 300 (2), then null again.
    private val availableValues: List<Int?> by lazy {
        listOf(null)
            .plus((20..120 step 10).toList())
            .plus((140..200 step 20).toList())
            .plus((250..300 step 50).toList())
            .plus(null)
    }

    override fun getAvailableValues(
        queryState: QueryState,
        searchFilters: List<SearchFilter>,
    ): List<Int?> = availableValues
}
