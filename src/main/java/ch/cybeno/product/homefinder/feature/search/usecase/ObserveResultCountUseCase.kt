/*
 * Defines a single-call contract that turns a query, filters and a reload counter into a stream of
 * search-count states. The nested sealed Output lists what a collector can receive: idle, location
 * lookup and permission states, progress, a count or an error.
 */
package ch.cybeno.product.homefinder.feature.search.usecase

import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

fun interface ObserveResultCountUseCase {
    operator fun invoke(
        query: QueryState,
        filters: List<SearchFilter>,
        reloadCounterFlow: StateFlow<Long>,
    ): Flow<Output>

    // Result of location search. Can contain the state + result.
    sealed interface Output {
        data object Idle : Output

        data object InProgress : Output

        data object NoLocationPermission : Output

        data object FetchingLocation : Output

        // Pairs the count with the criteria that produced it.
        data class Result(
            val searchCriteria: SearchCriteria,
            val count: Int,
        ) : Output

        data object SearchError : Output
    }
}
