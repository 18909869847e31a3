/*
 * Declares the suspending search calls for result counts and supported portals; each returns a
 * Result so a failure can reach callers as a value.
 */
package ch.cybeno.product.homefinder.feature.search.network.client

import ch.cybeno.product.homefinder.feature.search.network.model.ResultCountRequest
import ch.cybeno.product.homefinder.feature.search.network.model.ResultCountResponse
import ch.cybeno.product.homefinder.feature.search.network.model.SupportedPortalsRequest
import ch.cybeno.product.homefinder.feature.search.network.model.SupportedPortalsResponse

interface SearchNetworkClient {
    suspend fun getResultCount(request: ResultCountRequest): Result<ResultCountResponse>

    /**
     * Same request-in, Result-out shape as getResultCount, for the portal list.
     */
    suspend fun getSupportedPortals(request: SupportedPortalsRequest): Result<SupportedPortalsResponse>
}
