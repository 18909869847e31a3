/*
 * States that ResultViewModel publishes: Idle, OnFailure, or OnResult, which carries the response
 * and which kind of search produced it.
 */
package ch.cybeno.immoapp.screens.result

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase

sealed class SearchState {
    object Idle: SearchState()
    object OnFailure: SearchState()
    class OnResult(
        val searchType: SearchType,
        val response: MobileApiResponseBase
    ) : SearchState()
}
