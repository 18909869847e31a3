/*
 * Describes the property-subtype search filter as a multi-value filter state. It pairs the current
 * filter with the subtypes that can be chosen, draws them through the shared multi-value selector,
 * and logs an analytics event when the dialog opens.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtype
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.PropertySubtypeFilterLocalizer
import ch.cybeno.product.homefinder.subproperty_type_hint
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

data class PropertySubtypeFilterState(
    override val filter: PropertySubtypeFilter,
    override val availableValues: List<PropertySubtype>
): MultipleValueFilterState<PropertySubtype, PropertySubtypeFilter>() {

    /**
     * Always returns PropertySubtype.Any; this override is the only part not mirrored by the
     * single-value sibling.
     */
    override val anyValue: PropertySubtype
        get() = PropertySubtype.Any

    override val localizer: PropertySubtypeFilterLocalizer
        @Composable get() = koinInject()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        // remember keyed on viewModel keeps one onDialogOpen lambda across recompositions and
        // builds a new one only when the view model changes.
        MultiValueSelector(
            stringResource(Res.string.subproperty_type_hint),
            ::PropertySubtypeFilter,
            viewModel,
            modifier,
            onDialogOpen = remember(viewModel) {
                { viewModel.eventTracker.track(SearchEvent.DidViewPropertySubtype) }
            }
        )
    }
}
