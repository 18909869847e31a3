/*
 * Runs result-list searches and exposes their outcome and one-shot UI events as LiveData. doSearch
 * picks one of three web-service calls: an SEO search when seoResultsUrl is set, otherwise an SSG
 * search when ssgUUID is set, otherwise a paged search with searchCriteria. Each callback writes
 * OnResult or OnFailure into searchState, and onIdle resets it to Idle. The click handlers send a
 * tracking event first and then post a fresh EventWrapper for the view.
 */
package ch.cybeno.immoapp.feature.result_list.ui

import dagger.hilt.android.lifecycle.HiltViewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.cybeno.common.hf.webservices.SearchWebService
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria
import ch.cybeno.common.hf.webservices.requestobjects.SearchOrderKey
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase
import ch.cybeno.immoapp.feature.result_list.model.ResultListSortType
import ch.cybeno.immoapp.feature.result_list.ui.EventWrapper.Event
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.custom.FilterChangeEventModel
import ch.cybeno.tracking.models.custom.FunnelActionEventModel
import javax.inject.Inject

@HiltViewModel
class ResultViewModel @Inject constructor(
    private val webService: SearchWebService,
    private val trackingManager: TrackingManager
) : ViewModel() {

    private val _searchState = MutableLiveData<SearchState>(SearchState.Idle)
    private val _eventData = MutableLiveData<EventWrapper>()
    /**
     * Used by regular searches and to derive sortType. It is also replaced whenever
     * jsonSearchCriteria is set to non-empty text.
     */
    var searchCriteria: SearchCriteria? = null
    var jsonSearchCriteria: String? = null
        set(value) {
            field = value
            // A null or empty string keeps the previous searchCriteria rather than clearing it.
            // Any non-empty value is parsed and overwrites it.
            if (!TextUtils.isEmpty(value)) {
                searchCriteria = SearchCriteria.fromJson(value)
            }
        }
    /**
     * A non-null value makes doSearch run the SEO search ahead of any SSG or regular search.
     */
    var seoResultsUrl: String? = null
    var ssgUUID: String? = null

    /**
     * Shared by the SEO and SSG searches, so both report their results as UNIVERSAL_LINKS.
     */
    private val searchByUniversalLinksResultListener = object : GetResultListener {

        override fun onGetResultSuccess(response: MobileApiResponseBase) {
            when {
                !response.isSuccess -> _searchState.value = SearchState.OnFailure
                else -> {
                    // Clearing both keys makes later doSearch calls, such as for the next page,
                    // fall through to the regular search. On failure they stay set, so a retry
                    // repeats the same link request.
                    seoResultsUrl = null
                    ssgUUID = null
                    _searchState.value = SearchState.OnResult(SearchType.UNIVERSAL_LINKS, response)
                }
            }
        }

        override fun onGetFailure() {
            _searchState.value = SearchState.OnFailure
        }

    }

    /**
     * Null when there is no criteria or order key, when fromValue yields null, or when the key is
     * not one of the three that ResultListSortType covers. For example, a key resolving to
     * SearchOrderKey.PRICE gives PriceAscending.
     */
    val sortType: ResultListSortType?
        get() = searchCriteria?.searchOrderKey?.let { SearchOrderKey.fromValue(it) }?.let { ResultListSortType.fromSearchOrderKey(it)  }

    private fun isSEOSearch() = seoResultsUrl != null

    private fun isSSGSearch() = ssgUUID != null

    val searchState: LiveData<SearchState>
        get() = _searchState
    val eventData: LiveData<EventWrapper>
        get() = _eventData

    private fun doSeoSearch() {
        webService.searchListSeo(seoResultsUrl, searchByUniversalLinksResultListener)
    }

    private fun doSsgSearch() {
        webService.searchListSsg(ssgUUID, searchByUniversalLinksResultListener)

    }

    private fun doRegularSearch(currentPage: Int) {
        webService.searchList(searchCriteria, currentPage, object : GetResultListener {
            override fun onGetResultSuccess(response: MobileApiResponseBase) {
                when {
                    !response.isSuccess -> _searchState.value = SearchState.OnFailure
                    else -> _searchState.value = SearchState.OnResult(SearchType.REGULAR, response)
                }
            }

            override fun onGetFailure() {
                _searchState.value = SearchState.OnFailure
            }
        })
    }

    /**
     * SEO wins if both seoResultsUrl and ssgUUID are set. currentPage only reaches the regular
     * search; the SEO and SSG calls ignore it.
     */
    fun doSearch(currentPage: Int) {
        when {
            isSEOSearch() -> doSeoSearch()
            isSSGSearch() -> doSsgSearch()
            else -> doRegularSearch(currentPage)
        }
    }

    /**
     * Only the web service is told to cancel, so searchState keeps whatever value it last had.
     */
    fun cancelSearch() {
        webService.cancelSearchList()
    }

    /**
     * Lets the view clear a consumed outcome, so an observer attaching later sees Idle instead of
     * the old OnResult or OnFailure.
     */
    fun onIdle() {
        _searchState.value = SearchState.Idle
    }

    fun onShowSortTypeClicked() {
        val trackingModel = FunnelActionEventModel(
            "/immobilien/resultpage/list",
            "/immobilien/resultpage/list",
            "result page",
            "click",
            "sorting change text",
        )
        trackingManager.sendEvent(trackingModel)
        // Each click creates a new EventWrapper, so the event starts unprocessed even if an
        // identical one was handled before.
        _eventData.value = EventWrapper(Event.ShowSortTypeDialog)
    }

    fun onSelectSortTypeClicked(sortType: ResultListSortType) {
        // The when is exhaustive, so a new ResultListSortType entry will not compile until it gets
        // a tracking label here.
        val eventLabel = when (sortType) {
            ResultListSortType.PublicationAscending -> "firstfound"
            ResultListSortType.PriceAscending -> "price"
            ResultListSortType.AvailabilityAscending -> "moveindate"
        }
        val trackingModel = FilterChangeEventModel(
            "/immobilien/resultpage/list",
            "/immobilien/resultpage/list",
            "result page",
            "change order",
            eventLabel,
        )
        trackingManager.sendEvent(trackingModel)

        // Only the choice is posted; searchCriteria is not changed here, so sortType keeps
        // reporting the old order until the criteria are replaced.
        _eventData.value = EventWrapper(Event.SortTypeChanged(sortType))
    }

    fun onChangeFiltersClicked() {
        val trackingModel = FunnelActionEventModel(
            "/immobilien/resultpage/list",
            "/immobilien/resultpage/list",
            "result page",
            "click",
            "filter button",
        )
        trackingManager.sendEvent(trackingModel)

        _eventData.value = EventWrapper(Event.ShowChangeFilters)
    }
}
