/*
 * Runs result searches and publishes their outcome as SearchState through LiveData. doSearch
 * checks seoResultsUrl first, then ssgUUID, and otherwise does a criteria-based search for the
 * given page. The first two share one listener that clears both fields on success, so the next
 * doSearch falls back to a regular search. Every response ends as OnResult or OnFailure, and
 * onIdle sets the state back to Idle once the observer has handled it.
 */
package ch.cybeno.immoapp.screens.result

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.cybeno.common.hf.webservices.SearchWebService
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase
import ch.cybeno.immoapp.screens.result.SearchState.Idle
import ch.cybeno.immoapp.screens.result.SearchState.OnFailure
import ch.cybeno.immoapp.screens.result.SearchState.OnResult

class ResultViewModel(
    private val webService: SearchWebService = SearchWebService()
): ViewModel() {

    var searchCriteria: SearchCriteria? = null

    var ssgUUID: String? = null
    var seoResultsUrl: String? = null

    /**
     * The value is set directly throughout, and LiveData only allows that on the main thread, so
     * the listener callbacks must arrive there.
     */
    private val _searchState = MutableLiveData<SearchState>(Idle)

    val searchState: LiveData<SearchState>
        get() = _searchState

    /**
     * A non-empty JSON string is parsed into searchCriteria. Null or empty leaves the previous
     * criteria unchanged.
     */
    var jsonSearchCriteria: String? = null
        set(value) {
            field = value
            if (!TextUtils.isEmpty(value)) {
                searchCriteria = SearchCriteria.fromJson(value)
            }
        }

    private val searchByUniversalLinksResultListener =
        object : GetResultListener {
            override fun onGetResultSuccess(response: MobileApiResponseBase) {

                // A response with isSuccess false is reported as a failure and leaves
                // seoResultsUrl and ssgUUID set, so a retry repeats the same lookup.
                if (!response.isSuccess) {
                    _searchState.value = OnFailure
                    return
                }

                seoResultsUrl = null
                ssgUUID = null

                _searchState.value = OnResult(
                    searchType = SearchType.UNIVERSAL_LINKS,
                    response = response
                )
            }

            override fun onGetFailure() {
                _searchState.value = OnFailure
            }

        }

    private fun isSEOSearch(): Boolean {
        return seoResultsUrl != null
    }

    private fun isSSGSearch(): Boolean {
        return ssgUUID != null
    }

    private fun doSeoSearch() {
        webService.searchListSeo(
            seoResultsUrl,
            searchByUniversalLinksResultListener
        )
    }

    private fun doSsgSearch() {
        webService.searchListSsg(
            ssgUUID,
            searchByUniversalLinksResultListener
        )
    }

    /**
     * Only this path uses currentPage; the SEO and SSG searches ignore it.
     */
    private fun doRegularSearch(currentPage: Int) {
        webService.searchList(
            searchCriteria,
            currentPage,
            object : GetResultListener {
                override fun onGetResultSuccess(response: MobileApiResponseBase) {

                    if (!response.isSuccess) {
                        _searchState.value = OnFailure
                        return
                    }

                    _searchState.value = OnResult(
                        searchType = SearchType.REGULAR,
                        response = response
                    )
                }

                override fun onGetFailure() {
                    _searchState.value = OnFailure
                }

            }
        )
    }

    /**
     * Order matters: when both seoResultsUrl and ssgUUID are set, the SEO search wins.
     */
    fun doSearch(currentPage: Int) {
        when {
            isSEOSearch() -> doSeoSearch()
            isSSGSearch() -> doSsgSearch()
            else -> doRegularSearch(currentPage)
        }
    }

    /**
     * Delegates to webService.cancelSearchList without changing searchState, so observers keep
     * seeing the last published value.
     */
    fun cancelSearch() {
        webService.cancelSearchList()
    }

    fun onIdle() {
        _searchState.value = Idle
    }
}
