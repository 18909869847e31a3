/*
 * Supplies the multi-value listing-source filter with choices taken from the repository's
 * supported portals. A coroutine in the app scope, started at construction, collects
 * getSupportedPortals and rebuilds the list on each emission. getAvailableValues returns whatever
 * list is current at call time. The lambdas build a ListingSourceFilter from a list of chosen
 * sources and a ListingSourceFilterState from a filter and its values.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.repository.SearchRepository
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.ListingSourceFilterState
import ch.cybeno.shared.coroutine.AppCoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Validates and provides the state of the ListingSourceFilter
 */
@Factory(binds = [FilterStateValidator::class])
class ListingSourceFilterStateValidator(
    appCoroutineScope: AppCoroutineScope,
    private val searchRepository: SearchRepository,
) : MultipleValueFilterStateValidator<ListingSource, ListingSourceFilter>(
    { listOfValues ->
        ListingSourceFilter(listOfValues)
    },
    { associatedFilter, allValues ->
        ListingSourceFilterState(associatedFilter, allValues)
    },
) {
    override val filterClass = ListingSourceFilter::class

    override val isOptional = true

    // Filled asynchronously from the supported portals of the repository.
    private var availableValues: List<ListingSource> = emptyList()

    init {
        appCoroutineScope.launch {
            // Each emission replaces the list with Any first, then one Portal per portal id in
            // emitted order, so two portals give three entries; before any emission, callers see
            // an empty list.
            searchRepository.getSupportedPortals().collect { supportedPortals ->
                availableValues = listOf(ListingSource.Any) +
                    supportedPortals.map { ListingSource.Portal(it.id) }
            }
        }
    }

    override fun getAvailableValues(
        queryState: QueryState,
        searchFilters: List<SearchFilter>,
    ): List<ListingSource> = availableValues
}
