/*
 * Keeps the current amenities filter together with the amenities offered for it, and draws them as
 * a multi-value selector tied to the search view model. The label text comes from an injected
 * localizer, and Amenity.Any is given as the base class's any-value. A private mapping gives an
 * icon only to wheelchair access.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.amenities
import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.AmenitiesFilterLocalizer
import ch.cybeno.product.homefinder.ic_wheelchair_accessible
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

data class AmenitiesFilterState(
    override val filter: AmenitiesFilter,
    override val availableValues: List<Amenity>,
) : MultipleValueFilterState<Amenity, AmenitiesFilter>() {
    override val anyValue = Amenity.Any

    override val localizer: AmenitiesFilterLocalizer
        /**
         * Koin resolves this on each read inside composition, so it can only be read from
         * composable code.
         */
        @Composable get() = koinInject()

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        // The AmenitiesFilter constructor reference builds a filter from the selected amenities.
        // The trailing lambda records DidViewAmenities through the view model's tracker.
        MultiValueSelector(stringResource(Res.string.amenities),
            ::AmenitiesFilter,
            viewModel,
            modifier,
            { it.getIcon() }) {
            viewModel.eventTracker.track(SearchEvent.DidViewAmenities)
        }
    }
}

/**
 * Only WheelchairAccessible has an icon; every other amenity gets null and shows none.
 */
private fun Amenity.getIcon(): DrawableResource? {
    return when (this) {
        Amenity.WheelchairAccessible -> Res.drawable.ic_wheelchair_accessible
        else -> null
    }
}
