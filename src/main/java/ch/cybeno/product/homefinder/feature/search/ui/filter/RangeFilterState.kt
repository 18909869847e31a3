package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.*
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RangeFilterLocalizer
import ch.cybeno.shared.ui.theme.CybenoTypography

/**
 * Start never takes the last value, so an end remains; with 5 values, index 7 becomes 3. Needs at
 * least two values.
 */
private fun <T> startValue(startIndex: Int, allValues: List<T>): T =
    allValues[startIndex.coerceIn(0..<allValues.size - 1)]

/**
 * End never takes the first value; with 5 values, index 0 becomes 1.
 */
private fun <T> endValue(endIndex: Int, allValues: List<T>): T =
    allValues[endIndex.coerceIn(1..<allValues.size)]

/**
 * Width of the widest localized label (placeholders and all values), remembered per value list.
 */
@Composable
@ReadOnlyComposable
private fun <Value : Number> getMinWidth(
    list: List<Value>,
    localizer: RangeFilterLocalizer<Value, *>,
): Float {
    val savedWidth = remember(list) { mutableStateOf<Dp?>(null) }
    savedWidth.value?.let { return it.value }

    val textMeasurer = rememberTextMeasurer()

    val holderTexts = buildList {
        // Unset-bound placeholders are measured too, so they fit.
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

    return textLayouts.maxOf { with(LocalDensity.current) { it.size.width.toDp() } }.value
        .also { savedWidth.value = it.dp }
}
