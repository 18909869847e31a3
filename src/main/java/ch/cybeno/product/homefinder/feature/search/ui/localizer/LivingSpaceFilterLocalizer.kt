/*
 * Formats living-space bounds as labels, with numbers from the injected NumberFormatter followed
 * by an m² suffix. A null bound becomes an Int.MIN_VALUE or Int.MAX_VALUE sentinel, which localize
 * turns into a no-minimum or no-maximum label. A full range goes to the shared rangeFormatter with
 * this module's two-value resource.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.ui.filter.livingSpaceFilterFormatter
import ch.cybeno.product.homefinder.living_space_range_values
import ch.cybeno.shared.Res
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.formatter.rangeFormatter
import ch.cybeno.shared.no_max_value
import ch.cybeno.shared.no_min_value
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import ch.cybeno.product.homefinder.Res as HomefinderRes

@Single(binds = [FilterLocalizer::class])
class LivingSpaceFilterLocalizer(
    private val numberFormatter: NumberFormatter,
) : RangeFilterLocalizer<Int, LivingSpaceFilter> {

    override val filterClass = LivingSpaceFilter::class

    /**
     * Keeps the RangeFilterLocalizer default behaviour by calling that interface's implementation
     * explicitly.
     */
    @Composable
    override fun localizeFilter(filter: LivingSpaceFilter): String =
        super<RangeFilterLocalizer>.localizeFilter(filter)

    // Int.MIN_VALUE and Int.MAX_VALUE stand for an open lower or upper bound.
    @Composable
    override fun localize(value: Int) = when (value) {
        // A real value of Int.MIN_VALUE or Int.MAX_VALUE cannot be told apart from an open bound
        // and gets the open label.
        Int.MIN_VALUE -> stringResource(Res.string.no_min_value)

        Int.MAX_VALUE -> stringResource(Res.string.no_max_value)

        else -> numberFormatter.formatNumber(value) + " m²"
    }

    @Composable
    override fun localizeFrom(value: Int?) = localize(value ?: Int.MIN_VALUE)

    @Composable
    override fun localizeTo(value: Int?) = localize(value ?: Int.MAX_VALUE)

    @Composable
    override fun localizeRange(from: Int?, to: Int?) =
        rangeFormatter(
            min = from,
            max = to,
            twoValuesResource = HomefinderRes.string.living_space_range_values,
            numberFormatter = numberFormatter,
            livingSpaceFilterFormatter,
        )
}
