/*
 * Defines an abstract base for a search filter's UI, tied to one SearchFilter subtype, which
 * subclasses complete by providing the filter and a Compose entry point. Subclasses can reuse
 * three shared helpers: filterClickable adds the shared press feedback, FilterValue shows a
 * tappable summary row that asks SearchViewModel to toggle this filter, and DialogHeader draws a
 * title bar with a close button. The file-level opt-in is needed because FlowRow and its maxLines
 * and overflow parameters are experimental layout API.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.shared.ui.indication.backgroundColorIndication
import ch.cybeno.shared.ui.theme.CybenoIcon
import ch.cybeno.shared.ui.theme.CybenoIcons
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography

abstract class FilterState<Filter : SearchFilter> {
    /**
     * A clickable modifier with the filter's background color indication.
     */
    internal fun Modifier.filterClickable(onClick: () -> Unit) = composed {
        // Passing a null interaction source leaves it to the clickable itself, and the indication
        // paints the primaryContainerLight background while pressed.
        clickable(
            indication = backgroundColorIndication(backgroundColor = CybenoColor.primaryContainerLight),
            interactionSource = null,
            onClick = onClick,
        )
    }

    /**
     * Flag indicating whether this filter is currently expanded to fullscreen or not.
     */
    open val isExpandedToFullscreen = false

    /**
     * The active filter to read from and write updates to its values.
     */
    abstract val filter: Filter

    /**
     * Composable showing the current filter value and a filter where values can be selected.
     */
    @Composable
    abstract fun Compose(
        viewModel: SearchViewModel,
        modifier: Modifier,
    )

    /**
     * Lays out the label, a flexible spacer and then the values, with every value but the last
     * given a trailing comma, so ["A", "B", "C"] shows as "A," "B," "C". maxItems is passed on as
     * maxLines, so it limits rows rather than values. When more rows are needed, the ListVertical
     * icon is shown as the expand indicator.
     */
    @Composable
    protected fun FilterValue(
        filterLabel: String,
        filterValues: List<String>,
        viewModel: SearchViewModel,
        maxItems: Int = 10,
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .filterClickable {
                    // Inside this lambda, this is the enclosing FilterState, so the tap asks the
                    // view model to toggle this filter.
                    viewModel.toggleFilter(this)
                }
                .padding(
                    vertical = CybenoPadding.medium,
                    horizontal = CybenoPadding.medium,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = CybenoPadding.regular,
                alignment = Alignment.End,
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = CybenoPadding.small,
                alignment = Alignment.CenterVertically,
            ),
            maxLines = maxItems,
            overflow = FlowRowOverflow.expandIndicator {
                CybenoIcon(painter = CybenoIcons.ListVertical)
            },
        ) {
            Text(
                text = filterLabel,
                style = CybenoTypography.Text.medium,
            )
            // The weighted spacer takes up the free width on the label's row, which pushes the
            // values that fit there to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            filterValues.forEachIndexed { index, value ->
                val suffix = if (index < filterValues.size - 1) "," else ""
                Text(
                    text = value + suffix,
                    color = CybenoColor.onSurface2,
                    style = CybenoTypography.Text.medium,
                )
            }
        }
    }

    /**
     * Stacks three children in one Box: a close button at the start, a centred title, and a
     * hairline divider along the bottom edge.
     */
    @Composable
    protected fun DialogHeader(title: String, onClose: () -> Unit) {
        Box {
            IconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = onClose,
            ) {
                CybenoIcon(painter = CybenoIcons.Close)
            }
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(CybenoPadding.medium)
                    .padding(vertical = CybenoPadding.regular),
                text = title,
                color = CybenoColor.onSurface,
                style = CybenoTypography.Headline.medium,
            )
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = Dp.Hairline,
                color = CybenoColor.outline,
            )
        }
    }
}
