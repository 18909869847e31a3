/*
 * Builds the result-count stream for either a typed place name or the device's current position. A
 * name query goes straight to performSearch. A location query first emits FetchingLocation, then
 * turns each distinct location update into a search, and transformLatest cancels the search for an
 * older position. performSearch reruns the repository count each time the shared reload counter
 * changes, again cancelling any run still in flight.
 */
package ch.cybeno.product.homefinder.feature.search.usecase

import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.repository.SearchRepository
import ch.cybeno.product.homefinder.feature.search.usecase.ObserveResultCountUseCase.Output
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.shared.location.LocationManager
import ch.cybeno.shared.location.model.LocationResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Factory

@Factory
class ObserveResultCountUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val locationManager: LocationManager,
) : ObserveResultCountUseCase {
    override fun invoke(
        query: QueryState,
        filters: List<SearchFilter>,
        reloadCounterFlow: StateFlow<Long>,
    ): Flow<Output> {
        when (query) {
            is QueryState.Name -> {
                // A blank name, whether empty or whitespace only, yields a single Idle and
                // completes without calling the repository.
                if (query.text.isBlank()) return flowOf(Output.Idle)
                return performSearch(
                    searchCriteria =
                        SearchCriteria(
                            location = SearchLocation.Query(query = query.text),
                            filters = filters,
                        ),
                    reloadCounterFlow = reloadCounterFlow,
                )
            }
            is QueryState.Location ->
                return locationManager
                    .observeCurrentLocation()
                    .distinctUntilChanged()
                    .transformLatest { locationResult ->
                        when (locationResult) {
                            // Only this state is emitted for that update, and a later Success
                            // still starts a search.
                            LocationResult.NoPermission -> emitAll(flowOf(Output.NoLocationPermission))

                            is LocationResult.Success ->
                                emitAll(
                                    performSearch(
                                        searchCriteria =
                                            SearchCriteria(
                                                location = SearchLocation.Position(locationResult.coordinates),
                                                filters = filters,
                                            ),
                                        reloadCounterFlow = reloadCounterFlow,
                                    ),
                                )
                        }
                    }.onStart {
                        // Emitted before the first location update, so the collector has a state
                        // while the position resolves.
                        emit(Output.FetchingLocation)
                    }
        }
    }

    private fun performSearch(
        searchCriteria: SearchCriteria,
        reloadCounterFlow: StateFlow<Long>,
    ): Flow<Output> {
        // Read once when the flow is built. The StateFlow replays its current value on collection,
        // so the first run compares equal and searches at once. For example, a start value of 3
        // collected as 3 searches immediately, while a later 4 waits 1000 ms.
        val startCount = reloadCounterFlow.value
        // A new counter value cancels the previous inner flow, so of several reloads within the
        // one-second wait only the last reaches the repository.
        return reloadCounterFlow.transformLatest {
            emitAll(
                flow {
                    emit(Output.InProgress)
                    // Debounce searches triggered by a reload
                    if (startCount != it) {
                        delay(1000)
                    }
                    // A failed count becomes SearchError instead of an exception, so the stream
                    // stays open for further reloads.
                    emit(
                        searchRepository
                            .getSearchCount(searchCriteria)
                            .fold(
                                onSuccess = { Output.Result(searchCriteria, it) },
                                onFailure = { Output.SearchError },
                            ),
                    )
                },
            )
        }
    }
}
