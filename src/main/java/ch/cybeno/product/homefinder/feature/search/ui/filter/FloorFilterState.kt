/*
 * Connects a floor filter to its Compose UI. The state pairs the current FloorFilter with the
 * floors on offer. Its Compose call renders a ValuePicker labelled from string resources, handing
 * it the view model and the FloorFilter constructor as the factory for new filters.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.floor
import ch.cybeno.product.homefinder.feature.search.model.filter.Floor
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FloorFilterLocalizer
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

data class FloorFilterState(
    override val filter: FloorFilter,
    override val availableValues: List<Floor>,
) : SingleValueFilterState<Floor, FloorFilter>() {

    override val localizer: FloorFilterLocalizer
        /**
         * This is a composable getter, so it can only be read during composition, and each read
         * asks Koin again.
         */
        @Composable get() = koinInject<FloorFilterLocalizer>()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        ValuePicker(
            filterLabel = stringResource(Res.string.floor),
            createFilter = ::FloorFilter,
            viewModel = viewModel,
            modifier = modifier,
        )
    }
}
