/*
 * Describes the property-type search filter as a single-value filter state. It holds the current
 * filter and the types that can be chosen, renders them with the shared single-value selector, and
 * tracks DidViewPropertyType when the dialog opens.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyType
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.PropertyTypeFilterLocalizer
import ch.cybeno.product.homefinder.property_type_hint
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Being a data class, two states with equal filter and availableValues compare equal.
 */
data class PropertyTypeFilterState(
    override val filter: PropertyTypeFilter,
    override val availableValues: List<PropertyType>
): SingleValueFilterState<PropertyType, PropertyTypeFilter>() {

    /**
     * Injected from Koin each time it is read inside a composition.
     */
    override val localizer: PropertyTypeFilterLocalizer
        @Composable get() = koinInject()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        // The selector receives the ::PropertyTypeFilter constructor reference to build a filter
        // from a chosen type. The tracking lambda is remembered per viewModel.
        SingleValueSelector(
            stringResource(Res.string.property_type_hint),
            ::PropertyTypeFilter,
            viewModel,
            modifier,
            onDialogOpen = remember(viewModel) {
                { viewModel.eventTracker.track(SearchEvent.DidViewPropertyType) }
            }
        )
    }
}
