/*
 * Exposes saved search criteria to the UI as a StateFlow and lets the UI clear them. Clearing
 * never writes historyFlow, so the shown list changes only through what getSavedSearches emits.
 */
package ch.cybeno.product.homefinder.feature.search.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.repository.SearchHistoryRepository
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FilterLocalizer
import ch.cybeno.shared.analytics.EventTracker

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchHistoryViewModel(
    val eventTracker: EventTracker<SearchEvent>,
    val filterLocalizers: List<FilterLocalizer<Any, SearchFilter>>,
    private val searchHistoryRepository: SearchHistoryRepository,
) : ViewModel() {

    /**
     * Collects only while subscribed and keeps collecting for 500 ms after the last subscriber
     * leaves. Until the first emission, readers see an empty list.
     */
    val historyFlow: StateFlow<List<SearchCriteria>> = searchHistoryRepository
        .getSavedSearches()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(500),
            initialValue = emptyList(),
        )

    fun clearHistory() {
        // The deletion runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            searchHistoryRepository.deleteAll()
        }
    }
}
