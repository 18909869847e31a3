/*
 * Connects a listing-age filter to its Compose UI. The state holds the current ListingAgeFilter
 * and the ages on offer. Compose renders a SingleValueSelector labelled with the age_of_ad_hint
 * string, handing it the view model and the ListingAgeFilter constructor to build new filters.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.age_of_ad_hint
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAge
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.ListingAgeFilterLocalizer
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

data class ListingAgeFilterState(
    override val filter: ListingAgeFilter,
    override val availableValues: List<ListingAge>,
) : SingleValueFilterState<ListingAge, ListingAgeFilter>() {

    override val localizer: ListingAgeFilterLocalizer
        /**
         * Resolved from Koin on each read, so it must be accessed inside a composable.
         */
        @Composable get() = koinInject<ListingAgeFilterLocalizer>()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        SingleValueSelector(
            filterLabel = stringResource(Res.string.age_of_ad_hint),
            createFilter = ::ListingAgeFilter,
            viewModel = viewModel,
            modifier = modifier,
        )
    }
}
