/*
 * Provides the price range validator. Its offered bounds depend on the deal type already present
 * in the search filters: buy steps for Buy, rent steps for Rent, and nothing when no deal-type
 * filter exists. The state it builds reads the same filter but falls back to Rent.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.PriceFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
internal class PriceFilterStateValidator : RangeFilterStateValidator<Int, PriceFilter>(
    ::PriceFilter,
    { filter, allValues, filters ->
        PriceFilterState(
            filter = filter,
            allValues = allValues,
            dealType = filters.getFilter<DealTypeFilter>()?.value ?: DealType.Rent
        )
    }
) {
    override val filterClass = PriceFilter::class
    override val isOptional = false

    // Computed on first access and then kept for this instance. Null sits at both ends around the
    // ascending steps. For example, 100_000..300_000 step 50_000 contributes 100000, 150000,
    // 200000, 250000 and 300000.
    private val availableBuyValues by lazy {
        listOf<Int?>(null) +
                (100_000..300_000 step 50_000).toList() +
                (400_000..1_000_000 step 100_000).toList() +
                (1_250_000..2_000_000 step 250_000).toList() +
                (3_000_000..5_000_000 step 1_000_000).toList() +
                null
    }

    // Same layout as the buy list. For example, 500..2_000 step 100 alone contributes sixteen
    // values, from 500 up to 2000.
    private val availableRentValues by lazy {
        listOf<Int?>(null) +
                (500..2_000 step 100).toList() +
                (2_200..3_000 step 200).toList() +
                (3_500..7_000 step 500).toList() +
                null
    }

    override fun getAvailableValues(queryState: QueryState, searchFilters: List<SearchFilter>): List<Int?> {
        return when (searchFilters.getFilter<DealTypeFilter>()?.value) {
            DealType.Buy -> availableBuyValues
            DealType.Rent -> availableRentValues
            // A missing deal-type filter yields no price options, even though the state lambda
            // above treats the same case as Rent.
            null -> emptyList()
        }
    }
}
