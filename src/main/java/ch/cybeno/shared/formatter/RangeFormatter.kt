/*
 * Turns an optional min/max pair into a Compose range label: two bounds give one value or a
 * two-value string resource, one bound gets a from or up-to prefix, and none gives the any label.
 */
package ch.cybeno.shared.formatter

import androidx.compose.runtime.Composable
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import ch.cybeno.shared.from_label
import ch.cybeno.shared.up_to_label
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun <T> rangeFormatter(
    min: T?,
    max: T?,
    twoValuesResource: StringResource,
    numberFormatter: NumberFormatter,
    formatValue: @Composable (T) -> String,
): String where T : Number, T : Comparable<T> = when {
    min != null && max != null -> {
        // Equal bounds collapse to a single value, so 5 and 5 show only formatValue(5).
        if (min == max) {
            formatValue(min)
        } else {
            // Both bounds here go through numberFormatter, not formatValue, into the resource's
            // two placeholders.
            stringResource(
                twoValuesResource,
                numberFormatter.formatNumber(min),
                numberFormatter.formatNumber(max),
            )
        }
    }

    min != null -> {
        val from = stringResource(Res.string.from_label)
        "$from ${formatValue(min)}"
    }

    max != null -> {
        val upTo = stringResource(Res.string.up_to_label)
        "$upTo ${formatValue(max)}"
    }

    else -> {
        stringResource(Res.string.any)
    }
}
