/*
 * Holds a price range filter's state and draws its range selector, with a label that depends on
 * the deal type. It fills in RangeFilterState with Int bounds. It supplies the current
 * PriceFilter, the allowed values and a localizer taken from Koin; Compose passes these to
 * RangeSelector along with the view model.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.PriceFilterLocalizer
import ch.cybeno.product.homefinder.rent
import ch.cybeno.shared.price
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ch.cybeno.shared.Res as SharedRes

data class PriceFilterState(
    override val filter: PriceFilter,
    override val allValues: List<Int?>,
    val dealType: DealType,
): RangeFilterState<Int, PriceFilter>() {
    /**
     * The localizer is resolved from Koin on each read, so it can only be read during composition.
     */
    override val localizer: PriceFilterLocalizer
        @Composable get() = koinInject()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        RangeSelector(
            filterLabel = when (dealType) {
                DealType.Rent -> stringResource(Res.string.rent)
                DealType.Buy -> stringResource(SharedRes.string.price)
            },
            createFilter = ::PriceFilter,
            viewModel = viewModel,
            modifier = modifier,
        )
    }
}
