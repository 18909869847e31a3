/*
 * Keeps the current availability filter and its selectable values, and draws them as a
 * single-value picker labelled with the availability hint string. The label text comes from a
 * localizer that Koin injects during composition.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.availability_hint
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.AvailabilityFilterLocalizer
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

data class AvailabilityFilterState(
    override val filter: AvailabilityFilter,
    override val availableValues: List<Availability>
) : SingleValueFilterState<Availability, AvailabilityFilter>() {

    override val localizer: AvailabilityFilterLocalizer
        /**
         * This is resolved on every read, so it must be read from composable code.
         */
        @Composable get() = koinInject()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        // The AvailabilityFilter constructor reference lets the picker wrap the chosen value in a
        // new filter.
        ValuePicker(stringResource(Res.string.availability_hint), ::AvailabilityFilter, viewModel, modifier)
    }
}
