/*
 * Search outcome for the view: idle, failure, or a response tagged with the search path that
 * produced it.
 */
package ch.cybeno.immoapp.feature.result_list.ui

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase

sealed class SearchState {
    class OnResult(val searchType: SearchType, val response: MobileApiResponseBase): SearchState()
    object OnFailure: SearchState()
    object Idle: SearchState()
}
