/*
 * Models the radius filter as a single-value filter. It holds the current RadiusFilter and the
 * list of integer radii on offer, and draws itself through the inherited ValuePicker.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RadiusFilterLocalizer
import ch.cybeno.shared.Res
import ch.cybeno.shared.radius_hint
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

internal data class RadiusFilterState(
    override val filter: RadiusFilter,
    override val availableValues: List<Int>,
) : SingleValueFilterState<Int, RadiusFilter>() {
    override val localizer: RadiusFilterLocalizer
        /**
         * The localizer is fetched from Koin each time the getter is read, so it can only be read
         * inside a composable.
         */
        @Composable get() = koinInject()

    @Composable
    override fun Compose(
        viewModel: SearchViewModel,
        modifier: Modifier,
    ) {
        // The RadiusFilter constructor reference turns the picked radius into a new filter.
        ValuePicker(
            filterLabel = stringResource(Res.string.radius_hint),
            createFilter = ::RadiusFilter,
            viewModel = viewModel,
            modifier = modifier,
        )
    }
}
