/*
 * Turns domain search criteria into network requests, each carrying a header built from the device
 * configuration. Counting maps the criteria to a request object and reduces the client's Result to
 * its count. Portal loading emits the cached list first, then the network list, fetching at most
 * once per process after a success and writing it back to the cache.
 */
package ch.cybeno.product.homefinder.feature.search.repository

import ch.cybeno.product.homefinder.feature.search.model.ListingPortal
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.network.client.SearchNetworkClient
import ch.cybeno.product.homefinder.feature.search.network.model.ResultCountRequest
import ch.cybeno.product.homefinder.feature.search.network.model.SupportedPortalsRequest
import ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaDtoMapper
import ch.cybeno.shared.config.DeviceConfiguration
import ch.cybeno.shared.mapper.OptionalMapper
import ch.cybeno.shared.network.model.HeaderDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class SearchRepositoryImpl(
    private val searchNetworkClient: SearchNetworkClient,
    private val deviceConfiguration: DeviceConfiguration,
    private val supportedPortalCache: SupportedPortalCache,
    @Named(type = SearchCriteriaToSearchCriteriaDtoMapper::class)
    private val searchCriteriaMapper: OptionalMapper<SearchCriteria, ResultCountRequest.SearchCriteriaDto>,
) : SearchRepository {

    override suspend fun getSearchCount(searchCriteria: SearchCriteria): Result<Int> {
        // A null from the mapper returns a failure at once, with no network call. Client failures
        // pass through unchanged, because Result.map transforms only the success value.
        val resultCountRequest =
            searchCriteriaMapper
                .map(searchCriteria)
                ?.let {
                    ResultCountRequest(
                        0,
                        criteria = it,
                        headerDto = HeaderDto(deviceConfiguration = deviceConfiguration),
                    )
                }
                ?: return Result.failure(IllegalArgumentException("Error while creating DTO"))
        return searchNetworkClient
            .getResultCount(resultCountRequest)
            .map { it.resultCount }
    }

    /**
     * Cold flow, so each collection reruns the block. distinctUntilChanged drops the network list
     * when it equals the cached list just sent.
     */
    override fun getSupportedPortals(): Flow<List<ListingPortal>> =
        channelFlow {
            // The cached list is sent before any network call, so collectors get data even when
            // the fetch later fails.
            send(supportedPortalCache.getCachedValue())
            if (fetchedSupportedPortals) {
                return@channelFlow
            }
            val request =
                SupportedPortalsRequest(
                    headerDto = HeaderDto(deviceConfiguration = deviceConfiguration),
                )
            // A failed request becomes null through getOrNull, so nothing more is emitted and the
            // flag stays false, letting the next collection retry.
            searchNetworkClient
                .getSupportedPortals(request)
                .map { response ->
                    response.supportedPortals.map { portal ->
                        ListingPortal(
                            id = portal.id,
                            name = portal.name,
                        )
                    }
                }.getOrNull()
                ?.let {
                    // The cache is written before the flag is set, so later collections that skip
                    // the fetch still read the fresh list.
                    supportedPortalCache.setCachedValue(it)
                    send(it)
                    fetchedSupportedPortals = true
                }
        }.distinctUntilChanged()

    companion object {
        // Shared across instances so the portal list is fetched from the network only once per process
        private var fetchedSupportedPortals = false
    }
}
