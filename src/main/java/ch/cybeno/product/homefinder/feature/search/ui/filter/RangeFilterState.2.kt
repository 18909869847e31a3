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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ch.cybeno.product.homefinder.feature.search.model.filter.RangeSearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RangeFilterLocalizer
import ch.cybeno.shared.ui.slider.CybenoRangeSlider
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography

import kotlinx.coroutines.delay

abstract class RangeFilterState<Value : Number, Filter : RangeSearchFilter<out Value>> : FilterState<Filter>() {


    abstract fun getAllValues(): List<Value?>

    @Composable
    abstract fun getLocalizer(): RangeFilterLocalizer<Value, Filter>


    @Composable
    protected fun RangeSelector(
            filterLabel: String,
            createFilter: (min: Value, max: Value) -> Filter,
            viewModel: SearchViewModel,
            modifier: Modifier
    ) {

        // This is recomputed only when the open filter changes. The panel counts as open when the
        // open filter is this state's class.
        val isOpened = remember(viewModel.currentOpenFilter.value) {
            viewModel.currentOpenFilter.value == this::class
        }
        // A local copy of the filter lets the slider and labels update on every drag step without
        // sending each step to the view model.
        var filter by remember { mutableStateOf(getFilter()) }

        // This resyncs the local copy whenever the filter held by the state changes from outside.
        LaunchedEffect(getFilter()) {
            filter = getFilter()
        }

        // restarted on every change, so only the last value after the delay is applied
        LaunchedEffect(filter) {
            delay(500)
            // This skips the update when nothing changed, such as right after the resync above
            // copies the external filter back in.
            if (filter != getFilter()) {
                viewModel.updateFilter(filter)
            }
        }

        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            FilterValue(
                    label = filterLabel,
                    values = listOf(getLocalizer().localizeRange(filter.from, filter.to)),
                    viewModel = viewModel
            )
            // This is the width of the widest localized value, so both labels keep the same width
            // while the selection changes.
            val textWidth = getAllValues().filterNotNull().getMinWidth(getLocalizer())
            AnimatedVisibility(isOpened) {
                Row(
                        modifier = Modifier.padding(horizontal = CybenoPadding.medium, vertical = CybenoPadding.regular),
                        horizontalArrangement = Arrangement.spacedBy(CybenoPadding.small),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                            text = getLocalizer().localizeFrom(filter.from),
                            modifier = Modifier.widthIn(min = textWidth),// avoid jumping
                            style = CybenoTypography.Text.small
                    )

                    // A missing lower bound maps to the first position and a missing upper bound
                    // to the last, so with 10 values and both bounds null the range is 0..9.
                    val positionRange = remember(filter, getAllValues()) {
                        IntRange(
                                start = filter.from?.let { getAllValues().indexOf(it) } ?: 0,
                                endInclusive = filter.to?.let { getAllValues().indexOf(it) } ?: (getAllValues().size - 1)
                        )
                    }

                    // The lambda is kept stable across recompositions for the same createFilter
                    // and state. It only writes the local copy, and the debounced effect below
                    // applies it.
                    val onRange = remember(createFilter, this@RangeFilterState) {
                        { newRange: IntRange ->
                            filter = createFilter(startValue(newRange.first, getAllValues()), endValue(newRange.last, getAllValues()))
                        }
                    }

                    CybenoRangeSlider(
                            valuesCount = getAllValues().size,
                            selectedRange = positionRange,
                            onRangeChange = onRange,
                            Modifier.weight(1f)
                    )
                    Text(
                            text = getLocalizer().localizeTo(filter.to),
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
