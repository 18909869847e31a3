/*
 * Connects the rooms filter to the shared range-filter UI. The state holds the current RoomsFilter
 * and the room counts to choose from, and rendering passes them, with a localized label, to
 * RangeSelector.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.rooms
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RoomsFilterLocalizer

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

internal data class RoomsFilterState(
    override val filter: RoomsFilter,
    override val allValues: List<Float?>,
) : RangeFilterState<Float, RoomsFilter>() {
    /**
     * Resolved from Koin on every read, so it can only be read during composition.
     */
    override val localizer: RoomsFilterLocalizer
        @Composable get() = koinInject()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        // Passing the RoomsFilter constructor lets the shared selector build filters of this type.
        RangeSelector(
            filterLabel = stringResource(Res.string.rooms),
            createFilter = ::RoomsFilter,
            viewModel,
            modifier,
        )
    }
}
