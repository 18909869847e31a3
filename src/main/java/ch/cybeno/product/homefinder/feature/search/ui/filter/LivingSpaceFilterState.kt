package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.living_space
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.LivingSpaceFilterLocalizer

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Range filter state for the living space.
 */
data class LivingSpaceFilterState(
    override val filter: LivingSpaceFilter,
    override val allValues: List<Int>
) : RangeFilterState<Int, LivingSpaceFilter>() {

    /**
     * The getter is composable, so the localizer can only be read during composition and is looked
     * up through Koin on each access.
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
        // The constructor reference lets RangeSelector build a new LivingSpaceFilter for each
        // selected range.
        RangeSelector(
            title = header,
            filterFactory = ::LivingSpaceFilter,
            viewModel = viewModel,
            modifier = modifier
        )
    }
}
