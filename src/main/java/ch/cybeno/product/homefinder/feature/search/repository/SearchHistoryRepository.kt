/*
 * Contract for saving search criteria, observing the saved list as a flow, and deleting all
 * entries.
 */
package ch.cybeno.product.homefinder.feature.search.repository

import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import kotlinx.coroutines.flow.Flow

interface SearchHistoryRepository {
    suspend fun saveSearch(searchCriteria: SearchCriteria)
    fun getSavedSearches(): Flow<List<SearchCriteria>>
    suspend fun deleteAll()
}
