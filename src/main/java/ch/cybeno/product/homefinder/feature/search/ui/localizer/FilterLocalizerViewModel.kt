/*
 * sourcePortalsFlow turns the repository's supported-portal stream into a StateFlow that starts as
 * an empty list. It collects only while someone observes it and stops 500 ms after the last
 * observer leaves. The availability cache is a plain map that grows with each distinct
 * Availability stored and is discarded together with the view model.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.cybeno.product.homefinder.feature.search.model.ListingPortal
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.repository.SearchRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Holds state for composable based singletons like [FilterLocalizer]: the portals supported by
 * [SearchRepository] and a cache of availability localizations.
 */
class FilterLocalizerViewModel(
    searchRepository: SearchRepository
) : ViewModel() {

    /* ==========================================================
                           PROPS & VARIABLES
    ========================================================== */

    val sourcePortalsFlow: StateFlow<List<ListingPortal>> = searchRepository.getSupportedPortals().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 500),
        initialValue = listOf(),
    )

    /**
     * Keys match by Availability equality, and storing an equal key again replaces the older
     * string.
     */
    private val cachedAvailabilityLocalizations: MutableMap<Availability, String> = mutableMapOf()

    /* ==========================================================
                                PUBLIC
    ========================================================== */

    fun getCachedLocalization(availability: Availability): String? {
        // Returns null on a miss, and callers treat that as the signal to localize the value and
        // store it.
        return cachedAvailabilityLocalizations[availability]
    }

    fun setCachedLocalization(availability: Availability, localized: String) {
        cachedAvailabilityLocalizations[availability] = localized
    }
}
