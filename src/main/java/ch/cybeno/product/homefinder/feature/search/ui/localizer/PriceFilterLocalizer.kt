/*
 * Turns integer price bounds into display text for Compose: a single value, a "from" side, a "to"
 * side, or a whole range. Koin keeps one shared instance and binds it as a FilterLocalizer for
 * PriceFilter. The from and to methods replace a null bound with the Int.MIN_VALUE or
 * Int.MAX_VALUE sentinel before calling localize. localize shows those sentinels as the no-minimum
 * or no-maximum text and sends every other value to PriceFormatter.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.shared.Res
import ch.cybeno.shared.no_max_value
import ch.cybeno.shared.no_min_value
import ch.cybeno.shared.price_range_values
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.formatter.PriceFormatter
import ch.cybeno.shared.formatter.rangeFormatter
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single

@Single(binds = [FilterLocalizer::class])
class PriceFilterLocalizer(
    private val priceFormatter: PriceFormatter,
    private val numberFormatter: NumberFormatter,
) : RangeFilterLocalizer<Int, PriceFilter> {

    /**
     * Ties this localizer to PriceFilter; it is exposed as the filter class it serves.
     */
    override val filterClass = PriceFilter::class

    // Int.MIN_VALUE and Int.MAX_VALUE stand for an open lower or upper bound.
    @Composable
    override fun localize(value: Int): String = when (value) {
        Int.MIN_VALUE -> stringResource(Res.string.no_min_value)
        Int.MAX_VALUE -> stringResource(Res.string.no_max_value)
        else -> priceFormatter.formatPrice(value)
    }

    @Composable
    override fun localizeFrom(value: Int?): String = localize(value = value ?: Int.MIN_VALUE)

    @Composable
    override fun localizeTo(value: Int?): String = localize(value = value ?: Int.MAX_VALUE)

    /**
     * Each bound that rangeFormatter formats goes through localize, so range prices look the same
     * as single prices.
     */
    @Composable
    override fun localizeRange(from: Int?, to: Int?): String =
        rangeFormatter(
            min = from,
            max = to,
            twoValuesResource = Res.string.price_range_values,
            numberFormatter = numberFormatter,
            formatValue = { localize(it) },
        )
}
