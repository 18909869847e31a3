/*
 * Binds the living-space range filter to the shared range-filter state and selector. The state
 * holds the current LivingSpaceFilter and the selectable values. Compose renders a RangeSelector
 * with a localized header and uses the LivingSpaceFilter constructor to build new filters. A
 * separate formatter turns selector values into display text.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.LivingSpaceFilterLocalizer
import ch.cybeno.product.homefinder.living_space
import ch.cybeno.shared.Res as SharedRes
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.no_max_value
import ch.cybeno.shared.no_min_value
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Range filter state for the living space.
 */
data class LivingSpaceFilterState(
    override val filter: LivingSpaceFilter,
    override val allValues: List<Int?>
) : RangeFilterState<Int, LivingSpaceFilter>() {

    /**
     * The localizer is resolved through koinInject on every read, so it can only be read during
     * composition.
     */
    override val localizer: LivingSpaceFilterLocalizer
        @Composable
        get() = koinInject()

    @Composable
    override fun Compose(
        viewModel: SearchViewModel,
        modifier: Modifier
    ) {
        val header = stringResource(Res.string.living_space)
        RangeSelector(
            filterLabel = header,
            createFilter = ::LivingSpaceFilter,
            viewModel = viewModel,
            modifier = modifier
        )
    }
}

/**
 * Int.MIN_VALUE and Int.MAX_VALUE get the shared no-min and no-max texts. Any other value, for
 * example 120, becomes the number formatter's output followed by " m²".
 */
val livingSpaceFilterFormatter: @Composable (Int) -> String = {
    val numberFormatter: NumberFormatter = koinInject()
    when(it) {
        Int.MIN_VALUE -> stringResource(SharedRes.string.no_min_value)
        Int.MAX_VALUE -> stringResource(SharedRes.string.no_max_value)
        else -> "${numberFormatter.formatNumber(it)} m²"
    }
}
