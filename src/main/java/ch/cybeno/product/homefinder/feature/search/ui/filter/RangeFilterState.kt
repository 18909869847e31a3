/*
 * Renders a range filter as a summary row. When this filter is the one open in the
 * SearchViewModel, it also shows a range slider over the indices of allValues, with from/to labels
 * on either side. Slider moves edit a locally remembered copy of the filter. That copy is reset
 * whenever a new incoming filter arrives. It is pushed to viewModel.updateFilter only after 500 ms
 * without further change, and only when it differs from the incoming filter. Both labels share a
 * minimum width measured from every localized value and both open-bound placeholders.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.cybeno.product.homefinder.feature.search.model.filter.RangeSearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RangeFilterLocalizer
import ch.cybeno.shared.ui.slider.CybenoRangeSlider
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography
import kotlinx.coroutines.delay

/**
 * Subclasses supply the current filter, the ordered allValues list and a localizer, and call
 * RangeSelector to draw it.
 */
abstract class RangeFilterState<Value : Number, Filter : RangeSearchFilter<out Value?>> : FilterState<Filter>() {


    /**
     * These are the slider stops: a slider position is an index into this list, so its order
     * drives both the positions and the labels.
     */
    abstract val allValues: List<Value?>

    abstract val localizer: RangeFilterLocalizer<Value, Filter>
        @Composable get


    @Composable
    protected fun RangeSelector(
            filterLabel: String,
            createFilter: (min: Value?, max: Value?) -> Filter,
            viewModel: SearchViewModel,
            modifier: Modifier
    ) {

        // This is recomputed only when the open filter in the view model changes. It is true when
        // that open filter is this state's own class.
        val isOpened = remember(viewModel.currentOpenFilter.value) {
            viewModel.currentOpenFilter.value == this::class
        }
        // This local draft is what the slider edits. It can run ahead of the view model's filter
        // until the delayed update below sends it.
        var filter by remember { mutableStateOf(this@RangeFilterState.filter) }

        // Whenever a different filter comes in from outside, it replaces the draft and discards
        // any edits not yet sent.
        LaunchedEffect(this@RangeFilterState.filter) {
            filter = this@RangeFilterState.filter
        }

        // restarted on every change, so only the last value after the delay is applied
        LaunchedEffect(filter) {
            delay(500)
            // The update is skipped when the draft already equals the incoming filter, for example
            // right after the sync above.
            if (filter != this@RangeFilterState.filter) {
                viewModel.updateFilter(filter)
            }
        }

        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            FilterValue(
                    filterLabel = filterLabel,
                    filterValues = listOf(localizer.localizeRange(filter.from, filter.to)),
                    viewModel = viewModel
            )
            // getMinWidth computes this once per value list, and the same width is applied to both
            // edge labels.
            val textWidth = allValues.filterNotNull().getMinWidth(localizer)
            AnimatedVisibility(isOpened) {
                Row(
                        modifier = Modifier.padding(horizontal = CybenoPadding.medium, vertical = CybenoPadding.regular),
                        horizontalArrangement = Arrangement.spacedBy(CybenoPadding.small),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                            text = localizer.localizeFrom(filter.from),
                            modifier = Modifier.widthIn(min = textWidth),// avoid jumping
                            style = CybenoTypography.Text.small
                    )

                    // A null from maps to index 0 and a null to maps to the last index, so an open
                    // bound sits at its end of the slider.
                    val positionRange = remember(filter, allValues) {
                        IntRange(
                                start = filter.from?.let { allValues.indexOf(it) } ?: 0,
                                endInclusive = filter.to?.let { allValues.indexOf(it) } ?: (allValues.size - 1)
                        )
                    }

                    // The callback writes only the local draft, which restarts the 500 ms delay.
                    // The view model is never called directly from here.
                    val onRange = remember(createFilter, this@RangeFilterState) {
                        { newRange: IntRange ->
                            filter = createFilter(startValue(newRange.first, allValues), endValue(newRange.last, allValues))
                        }
                    }

                    CybenoRangeSlider(
                            numberOfSteps = allValues.size,
                            value = positionRange,
                            onValueChange = onRange,
                            Modifier.weight(1f)
                    )
                    Text(
                            text = localizer.localizeTo(filter.to),
                            modifier = Modifier.widthIn(min = textWidth),// avoid jumping
                            style = CybenoTypography.Text.small,
                            textAlign = TextAlign.End
                    )
                }
            }
            HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = CybenoColor.outline
            )
        }
    }
}

/**
 * The start index is capped at size - 2, so the lower bound never lands on the last value. With
 * five values, index 4 becomes 3.
 */
private fun <T> startValue(startIndex: Int, allValues: List<T>): T =
    allValues[startIndex.coerceIn(0..<allValues.size - 1)]

/**
 * The end index is raised to at least 1, so the upper bound never lands on the first value. Index
 * 0 becomes 1, and index 4 with five values stays 4.
 */
private fun <T> endValue(endIndex: Int, allValues: List<T>): T =
    allValues[endIndex.coerceIn(1..<allValues.size)]

/**
 * Width of the widest localized label (placeholders and all values), remembered per value list.
 */
@Composable
private fun <Value : Number> List<Value>.getMinWidth(
    localizer: RangeFilterLocalizer<Value, *>,
): Dp {
    val list = this
    // The result is cached per list. Once it is set, later compositions return it without
    // measuring again.
    val savedWidth = remember(list) { mutableStateOf<Dp?>(null) }
    savedWidth.value?.let { return it }

    val textMeasurer = rememberTextMeasurer()

    // The two null-bound placeholders are measured along with the values, so an open bound's label
    // also fits.
    val holderTexts = buildList {
        add(localizer.localizeFrom(null))
        add(localizer.localizeTo(null))
        addAll(list.map { localizer.localize(it) })
    }
    val textLayouts = holderTexts.map {
        textMeasurer.measure(
            text = it,
            style = CybenoTypography.Text.small,
        )
    }

    val density = LocalDensity.current
    // The widest layout, in pixels, is converted to dp with the current density and stored in the
    // cache before it is returned.
    return textLayouts.maxOf { with(density) { it.size.width.toDp() } }
        .also { savedWidth.value = it }
}
