/*
 * Search screen states: idle, locating, in progress, error, or a result.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria

sealed interface SearchState {
    data object Idle : SearchState

    data object FetchingLocation : SearchState

    data object Error : SearchState

    data object InProgress : SearchState

    /**
     * Pairs the hit count with the criteria that produced it.
     */
    data class Result(
        val count: Int,
        val searchCriteria: SearchCriteria,
    ) : SearchState
}
