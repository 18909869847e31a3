/*
 * Sends one analytics event each time it is called with the filter open; calls with it closed do
 * nothing.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel

/**
 * Tracks [SearchEvent.DidViewSupportedPortals] when the filter is open.
 */
internal suspend fun onOpenChanged(
    isFilterOpen: Boolean,
    viewModel: SearchViewModel
) {
    if (isFilterOpen) {
        viewModel.eventTracker.track(SearchEvent.DidViewSupportedPortals)
    }
}
