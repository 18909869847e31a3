/*
 * Keeps the search query and an ordered list of filter states, and turns them into a live result
 * count. The query and filter flows are written by the search, location, filter, reset and restore
 * methods. Each of these rebuilds the filter list through createFiltersState, which asks every
 * validator, in a fixed order, to create, change or drop its own filter state. searchStateFlow
 * combines the query and the filters and restarts the result count use case on each change. It
 * then maps that use case's output to SearchState. On creation the first saved search is restored,
 * and openResultList saves and applies criteria before announcing them on onShowResults.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.SearchMessageSnackbar
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.product.homefinder.feature.search.repository.SearchHistoryRepository
import ch.cybeno.product.homefinder.feature.search.ui.filter.FilterState
import ch.cybeno.product.homefinder.feature.search.usecase.ObserveResultCountUseCase
import ch.cybeno.product.homefinder.feature.search.validator.FilterStateValidator
import ch.cybeno.shared.analytics.EventTracker
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    eventTracker: EventTracker<SearchEvent>,
    internal val observeResultCountUseCase: ObserveResultCountUseCase,
    private val searchHistoryRepository: SearchHistoryRepository,
    filterValidators: List<FilterStateValidator<Any, SearchFilter, FilterState<SearchFilter>>>,
) : ViewModel() {

    val eventTracker: EventTracker<SearchEvent> = eventTracker

    /**
     * Class of the filter panel that is open, or null when none is open. toggleFilter opens and
     * closes panels, and toggleShowAllFilters clears this.
     */
    val _currentOpenFilter: MutableState<KClass<out FilterState<*>>?> = mutableStateOf(null)
    val currentOpenFilter: State<KClass<out FilterState<*>>?>
        get() = _currentOpenFilter

    /**
     * Passed to every createFilterState call, so the filter list has to be rebuilt whenever this
     * flag flips.
     */
    private val showAllFiltersStateFlow = MutableStateFlow(false)
    val showAllFilters: StateFlow<Boolean>
        get() = showAllFiltersStateFlow

    /**
     * Fixes the display order of filters: a validator's index here is the position where
     * createFiltersState inserts its state. Validators for classes not named here are ignored, and
     * classes with no validator are skipped by filterNotNull. If two validators share a class,
     * only the first is used.
     */
    private val sortedFilterValidators =
        listOf(
            filterValidators.firstOrNull { it.filterClass == DealTypeFilter::class },
            filterValidators.firstOrNull { it.filterClass == RadiusFilter::class },
            filterValidators.firstOrNull { it.filterClass == PropertyTypeFilter::class },
            filterValidators.firstOrNull { it.filterClass == PropertySubtypeFilter::class },
            filterValidators.firstOrNull { it.filterClass == PriceFilter::class },
            filterValidators.firstOrNull { it.filterClass == RoomsFilter::class },
            filterValidators.firstOrNull { it.filterClass == LivingSpaceFilter::class },
            filterValidators.firstOrNull { it.filterClass == FloorFilter::class },
            filterValidators.firstOrNull { it.filterClass == AvailabilityFilter::class },
            filterValidators.firstOrNull { it.filterClass == AmenitiesFilter::class },
            filterValidators.firstOrNull { it.filterClass == ListingAgeFilter::class },
            filterValidators.firstOrNull { it.filterClass == ListingSourceFilter::class },
        ).filterNotNull()

    private val _queryStateFlow = MutableStateFlow<QueryState>(QueryState.Name(""))
    val queryState: StateFlow<QueryState>
        get() = _queryStateFlow

    /**
     * Must stay below sortedFilterValidators and showAllFiltersStateFlow, because initializers run
     * in declaration order and createFiltersState reads both of them here.
     */
    private val _searchFiltersFlow =
        MutableStateFlow(createFiltersState(_queryStateFlow.value, listOf()))
    val filtersState: StateFlow<List<FilterState<SearchFilter>>>
        get() = _searchFiltersFlow

    /**
     * There is no replay or buffer, so a message emitted while nothing is collecting is dropped.
     */
    private val snackBarSharedFlow = MutableSharedFlow<SearchMessageSnackbar>()
    val snackBarMessagesFlow: Flow<SearchMessageSnackbar>
        get() = snackBarSharedFlow

    /**
     * Handed to the use case on every query or filter change, and reload bumps it by one each
     * time.
     */
    internal val reloadCounterFlow = MutableStateFlow(0L)

    /**
     * There is no replay, so a criteria emitted with no collector is lost.
     */
    private val _onShowResults = MutableSharedFlow<SearchCriteria>()
    val onShowResults: SharedFlow<SearchCriteria>
        get() = _onShowResults

    /**
     * transformLatest cancels the running use case flow whenever the query or the filters change.
     * stateIn keeps that work alive for 500 ms after the last subscriber leaves and starts out as
     * Idle.
     */
    val searchStateFlow = combine(queryState, filtersState, ::Pair)
        .transformLatest { (query, filters) ->
            emitAll(
                observeResultCountUseCase(query, filters.map { it.filter }, reloadCounterFlow),
            )
        }
        .mapLatest { observeResultCountOutput ->
            mapUseCaseOutputToState(observeResultCountOutput)
        }
        .debounce { state ->
            when (state) {
                is SearchState.Result -> 0L
                SearchState.Error -> 0L
                SearchState.Idle -> 0L
                SearchState.FetchingLocation -> 0L
                // Only InProgress is delayed. For example, if InProgress arrives at 0 ms and a
                // Result at 120 ms, the InProgress is discarded and the Result is emitted at once,
                // so fast answers never show a loading state.
                SearchState.InProgress -> 300L
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(500L),
            SearchState.Idle,
        )

    init {
        // Restore the first saved search, if any
        viewModelScope.launch {
            // firstOrNull waits for the repository flow's first emission and takes the first saved
            // search in it. If the flow emits nothing or emits an empty list, nothing is restored.
            searchHistoryRepository.getSavedSearches().firstOrNull()?.firstOrNull()?.let {
                setSearchCriteria(it)
            }
        }
    }

    /**
     * Runs under mapLatest, so a suspended snackbar emit is cancelled if newer output arrives
     * first.
     */
    private suspend fun mapUseCaseOutputToState(observeResultCountOutput: ObserveResultCountUseCase.Output): SearchState {
        return when (observeResultCountOutput) {
            ObserveResultCountUseCase.Output.Idle -> SearchState.Idle
            ObserveResultCountUseCase.Output.InProgress -> SearchState.InProgress
            ObserveResultCountUseCase.Output.FetchingLocation -> SearchState.FetchingLocation
            ObserveResultCountUseCase.Output.SearchError -> {
                snackBarSharedFlow.emit(SearchMessageSnackbar.SearchError)
                SearchState.Error
            }
            // Clearing the query changes queryState, which makes transformLatest drop this use
            // case run and start a new one for an empty name.
            ObserveResultCountUseCase.Output.NoLocationPermission -> {
                snackBarSharedFlow.emit(SearchMessageSnackbar.NoLocationPermission)
                setSearchQuery("")
                SearchState.Idle
            }

            is ObserveResultCountUseCase.Output.Result -> {
                SearchState.Result(
                    observeResultCountOutput.count,
                    observeResultCountOutput.searchCriteria,
                )
            }
        }
    }

    /**
     * The query and the filters are written separately, so combine may briefly pair the new query
     * with the old filters. transformLatest replaces that run as soon as the rebuilt filters
     * arrive.
     */
    fun setSearchQuery(query: String) {
        _queryStateFlow.value = QueryState.Name(query)

        // update FilterStates based on new query
        _searchFiltersFlow.update {
            // Uses the query just set, with the current states as input, so each validator can
            // adjust its state to the new query.
            createFiltersState(_queryStateFlow.value, it)
        }
    }

    fun reload() {
        reloadCounterFlow.update { it + 1 }
    }

    /**
     * Same as setSearchQuery, but switches the query to location-based search.
     */
    fun searchByLocation() {
        _queryStateFlow.value = QueryState.Location

        // update FilterStates based on new query
        _searchFiltersFlow.update {
            createFiltersState(QueryState.Location, it)
        }
    }

    /**
     * Criteria are saved, tracked and applied before the emit, so a collector reacting to
     * onShowResults already finds the view model state matching them.
     */
    fun openResultList(searchCriteria: SearchCriteria) {
        viewModelScope.launch {
            searchHistoryRepository.saveSearch(searchCriteria)
            eventTracker.track(SearchEvent.DidTapSearch(searchCriteria.filters))

            setSearchCriteria(searchCriteria)

            _onShowResults.emit(searchCriteria)
        }
    }

    /**
     * The matching validator builds the new state from the current filters. withState is called
     * without a position, so a new state is appended at first. createFiltersState then runs every
     * validator again, which lets them react to the change and moves the state to its validator's
     * index. A filter with no validator leaves the list unchanged.
     */
    fun updateFilter(filter: SearchFilter) {
        _searchFiltersFlow.update {
            sortedFilterValidators.firstOrNull { it.filterClass == filter::class }?.run {
                val filterState = createFilterState(
                    queryState.value,
                    it.map { it.filter },
                    filter,
                    showAllFilters.value,
                )
                createFiltersState(
                    queryState.value,
                    it.withState(filterState, filter::class),
                )
            } ?: it
        }
    }

    /**
     * The open panel is closed and the list rebuilt, because each validator receives the show-all
     * flag.
     */
    fun toggleShowAllFilters() {
        _currentOpenFilter.value = null
        showAllFiltersStateFlow.update { !it }

        _searchFiltersFlow.update { filterStates ->
            createFiltersState(queryState.value, filterStates)
        }

        // Only the expanding direction is tracked, and it reports the filters after the rebuild.
        if (showAllFilters.value) {
            eventTracker.track(
                SearchEvent.DidExpandFilters(filtersState.value.map { it.filter }),
            )
        }
    }

    /**
     * Only the query and the filter list are reset. The show-all flag and the open panel keep
     * their values.
     */
    fun resetFilters() {
        _queryStateFlow.value = QueryState.Name("")
        _searchFiltersFlow.value = createFiltersState(_queryStateFlow.value, listOf())
    }

    /**
     * Validators run in order, and each one sees the list as already changed by the validators
     * before it. For example, with validators A, B and C and an empty list, if B returns null the
     * list is [A] after B. C then asks for index 2, which coerceIn clamps to 1, giving [A, C].
     */
    private fun createFiltersState(
        queryState: QueryState,
        currentStateFilters: List<FilterState<SearchFilter>>,
    ): List<FilterState<SearchFilter>> {
        var filterStates = currentStateFilters

        sortedFilterValidators.forEachIndexed { index, validator ->
            val filterState =
                validator.createFilterState(
                    queryState,
                    filterStates.map { it.filter },
                    filterStates.map { it.filter }.getFilter(validator.filterClass),
                    showAllFilters.value,
                )
            filterStates = filterStates.withState(filterState, validator.filterClass, index)
        }
        return filterStates
    }

    /**
     * A Position location becomes a Location query, and a Query location becomes a Name query with
     * its text.
     */
    private fun setSearchCriteria(searchCriteria: SearchCriteria) {
        val query = when (val location = searchCriteria.location) {
            is SearchLocation.Position -> QueryState.Location
            is SearchLocation.Query -> QueryState.Name(location.query)
        }
        _queryStateFlow.value = query

        // Each saved filter is turned into a state by its validator, with all saved filters as
        // context. Filters with no validator, or whose validator returns null, are dropped, and
        // createFiltersState then restores the validator order.
        _searchFiltersFlow.value =
            createFiltersState(
                _queryStateFlow.value,
                searchCriteria.filters.mapNotNull { filter ->
                    sortedFilterValidators.firstOrNull { it.filterClass == filter::class }
                        ?.createFilterState(
                            _queryStateFlow.value,
                            searchCriteria.filters,
                            filter,
                            showAllFilters.value,
                        )
                },
            )
    }

    /**
     * Returns a list with the state for filterClass added, moved, replaced or removed, depending
     * on whether a state already exists and whether filterState is null. A null insertAt means the
     * position is not enforced.
     */
    private fun List<FilterState<SearchFilter>>.withState(
        filterState: FilterState<SearchFilter>?,
        filterClass: KClass<out SearchFilter>,
        insertAt: Int? = null,
    ): List<FilterState<SearchFilter>> {
        val currentIndex = indexOfFirst { it.filter::class == filterClass }

        return when {
            // No existing item and no new item? Nothing to do.
            currentIndex == -1 && filterState == null -> this

            // Add a new item
            currentIndex == -1 && filterState != null -> {
                this.toMutableList().apply {
                    insertAt?.let {
                        // The index is clamped to the list size, so a position past the end
                        // appends.
                        add(insertAt.coerceIn(0, size), filterState) // add where specified
                    } ?: add(filterState) // or at the end
                }
            }

            // Remove an existing item
            filterState == null -> {
                this.filterNot { it.filter::class == filterClass }
            }

            // Update an existing item
            else -> {
                this.toMutableList().apply {
                    // Moves the state only when the position differs. For example, [A, B, C] with
                    // C's new state and insertAt 0 becomes [A, B], then [C', A, B]. A null
                    // insertAt, or one equal to the current index, replaces in place.
                    insertAt?.takeIf { insertAt != currentIndex }?.let {
                        removeAt(currentIndex)
                        insertAt.coerceIn(0, size).apply { add(this, filterState) }
                    } ?: set(currentIndex, filterState)
                }.toList()
            }
        }
    }

    /**
     * Panels are compared by class, so tapping the open filter again, or passing null, closes it,
     * and any other filter replaces the open one.
     */
    fun toggleFilter(filterState: FilterState<*>?) {
        if (filterState != null && _currentOpenFilter.value != filterState::class) {
            _currentOpenFilter.value = filterState::class
        } else {
            _currentOpenFilter.value = null
        }
    }
}
