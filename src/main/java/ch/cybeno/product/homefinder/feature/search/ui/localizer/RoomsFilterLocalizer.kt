/*
 * Formats room-count range filters using an injected NumberFormatter and plural room labels. Open
 * bounds are turned into Float.MIN_VALUE or Float.MAX_VALUE sentinels by localizeFrom and
 * localizeTo. localize then maps those sentinels back to "no minimum" or "no maximum" text, and
 * renders every other value as a room count.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.number_of_rooms
import ch.cybeno.product.homefinder.rooms_range_values
import ch.cybeno.shared.Res
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.formatter.rangeFormatter
import ch.cybeno.shared.no_max_value
import ch.cybeno.shared.no_min_value
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import ch.cybeno.product.homefinder.Res as HomefinderRes

@Single(
    binds = [
        FilterLocalizer::class,
    ],
)
class RoomsFilterLocalizer(
    private val numberFormatter: NumberFormatter,
) : RangeFilterLocalizer<Float, RoomsFilter> {

    override val filterClass: KClass<RoomsFilter> = RoomsFilter::class

    /**
     * Each value rangeFormatter formats is converted to Float and rendered by localize, so both
     * bounds carry the plural rooms label.
     */
    @Composable
    override fun localizeRange(from: Float?, to: Float?): String =
        rangeFormatter(
            min = from,
            max = to,
            twoValuesResource = HomefinderRes.string.rooms_range_values,
            numberFormatter = numberFormatter,
            formatValue = { localize(it.toFloat()) },
        )

    /**
     * A null lower bound becomes the Float.MIN_VALUE sentinel, which localize turns into
     * no_min_value text.
     */
    @Composable
    override fun localizeFrom(value: Float?): String = localize(value ?: Float.MIN_VALUE)

    /**
     * A null upper bound becomes the Float.MAX_VALUE sentinel, which localize turns into
     * no_max_value text.
     */
    @Composable
    override fun localizeTo(value: Float?): String = localize(value ?: Float.MAX_VALUE)

    /**
     * For ordinary values, the plural form is picked from the value rounded to an int, while the
     * number shown keeps its decimals. For example, 2.5 uses quantity 3 for the plural choice but
     * displays the formatted 2.5.
     */
    @Composable
    override fun localize(value: Float): String =
        when (value) {
            // Matches only an exact sentinel value, not small positive room counts in general.
            Float.MIN_VALUE -> stringResource(Res.string.no_min_value)
            Float.MAX_VALUE -> stringResource(Res.string.no_max_value)

            else -> pluralStringResource(
                HomefinderRes.plurals.number_of_rooms,
                value.roundToInt(),
                numberFormatter.formatNumber(value),
            )
        }
}
