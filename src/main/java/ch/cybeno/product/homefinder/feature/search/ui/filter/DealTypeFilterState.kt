/*
 * Renders the deal-type filter as a segmented toggle centred in a padded, full-width box. Each
 * available deal type becomes a localized option, the current filter value picks the highlighted
 * segment, and a tap sends a new single-value filter to the search view model.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.DealTypeFilterLocalizer
import ch.cybeno.shared.ui.button.SegmentedToggle
import ch.cybeno.shared.ui.theme.CybenoPadding

import org.koin.compose.koinInject

internal data class DealTypeFilterState(
    override val filter: DealTypeFilter,
    override val availableValues: List<DealType>
) : SingleValueFilterState<DealType, DealTypeFilter>() {

    override val localizer: DealTypeFilterLocalizer
        /**
         * Resolved through Koin on each read; because the getter is composable, it can only be
         * read during composition, as in the option mapping below.
         */
        @Composable get() = koinInject()

    @Composable
    override fun Compose(
        viewModel: SearchViewModel,
        modifier: Modifier
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CybenoPadding.regular)
                    .padding(bottom = CybenoPadding.regular),
            contentAlignment = Alignment.Center
        ) {
            SegmentedToggle(
                options = availableValues.map { localizer.localize(it) },
                selectedIndex = availableValues.indexOf(filter.value),
                onSelectedChange = { index ->
                    availableValues.getOrNull(index)?.let {
                        viewModel.updateFilter(DealTypeFilter(it))
                    }
                }
            )
        }
    }
}
