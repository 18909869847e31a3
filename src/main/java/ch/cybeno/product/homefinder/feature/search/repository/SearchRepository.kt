/*
 * Contract for counting results that match search criteria, wrapped in Result, and for streaming
 * the supported listing portals.
 */
package ch.cybeno.product.homefinder.feature.search.repository

import ch.cybeno.product.homefinder.feature.search.model.ListingPortal
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun getSearchCount(searchCriteria: SearchCriteria): Result<Int>
    fun getSupportedPortals(): Flow<List<ListingPortal>>
}
