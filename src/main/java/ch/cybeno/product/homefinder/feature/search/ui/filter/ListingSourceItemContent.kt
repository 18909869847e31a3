/*
 * Renders one row of a lazily built source list. An instance is built with the full items list,
 * the enabled sources and a toggle callback, and invoke is then called once per index. Each row
 * shows the label, a check icon only when its source is in enabledValues, and a hairline divider
 * below it. A tap only calls onToggleValue with that row's source, so updating enabledValues is
 * left to the caller.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoSize
import ch.cybeno.shared.ui.theme.CybenoTypography

/**
 * Each row of the listing-source picker renders the value label and a check-mark
 * icon when this value is currently enabled, followed by a divider.
 *
 * Tapping the row toggles the value.
 */
internal class ListingSourceItemContent(
    private val items: List<Pair<ListingSource, String>>,
    private val state: ListingSourceFilterState,
    private val onToggleValue: (ListingSource) -> Unit,
    private val enabledValues: List<ListingSource>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws; the pair supplies the source and
        // its display label.
        val (source, itemLabel) = items[index]
        // The check mark follows the enabledValues list given at construction, so a changed
        // selection shows only through a new instance.
        val enabled = enabledValues.contains(source)

        Row(
            modifier = with(state) {
                // with(state) gives filterClickable the state as its receiver, and the lambda
                // captures this row's source.
                Modifier.filterClickable { onToggleValue(source) }
            }
                .padding(horizontal = CybenoPadding.large)
                .padding(top = CybenoPadding.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label fill the remaining width, which pushes the check icon to
            // the row's end.
            Text(
                text = itemLabel,
                style = CybenoTypography.Text.medium,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = CybenoPadding.medium)
            )
            if (enabled) {
                // contentDescription is null, so the check mark has no accessibility text of its
                // own.
                Icon(
                    painter = rememberVectorPainter(Icons.Filled.Check),
                    contentDescription = null,
                    modifier = Modifier.size(CybenoSize.icon),
                    tint = CybenoColor.primary
                )
            }
        }
        // The divider is emitted after the Row rather than inside it, so it sits below the row
        // across the full width, one hairline thick.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CybenoPadding.small),
            thickness = Dp.Hairline,
            color = CybenoColor.outline
        )
    }
}
