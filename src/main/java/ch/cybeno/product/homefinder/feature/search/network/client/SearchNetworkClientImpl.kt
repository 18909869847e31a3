/*
 * Implements the search calls as HTTP GETs against the configured webservice origin. Each call
 * encodes its request with the shared JsonParser into one requestObject query parameter and sends
 * it on the IO dispatcher. It decodes the reply with safeBody and the response serializer, and
 * turns any exception thrown along the way into a failed Result.
 */
package ch.cybeno.product.homefinder.feature.search.network.client

import ch.cybeno.product.homefinder.feature.search.network.model.ResultCountRequest
import ch.cybeno.product.homefinder.feature.search.network.model.ResultCountResponse
import ch.cybeno.product.homefinder.feature.search.network.model.SupportedPortalsRequest
import ch.cybeno.product.homefinder.feature.search.network.model.SupportedPortalsResponse
import ch.cybeno.shared.config.DeviceConfiguration
import ch.cybeno.shared.network.client.safeBody
import ch.cybeno.shared.util.JsonParser

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.URLBuilder
import io.ktor.http.path

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance per injection; the class holds no state beyond the injected
 * configuration and HTTP client.
 */
@Factory
class SearchNetworkClientImpl(
    private val configuration: DeviceConfiguration,
    private val networkClient: HttpClient,
) : SearchNetworkClient {

    override suspend fun getResultCount(request: ResultCountRequest): Result<ResultCountResponse> =
        runCatching {
            // runCatching wraps this whole block, so an exception from URL building, the request
            // or decoding becomes Result.failure.
            withContext(Dispatchers.IO) {
                // The request is sent as a JSON-encoded query parameter
                val url = URLBuilder(configuration.webserviceOrigin).apply {
                    // path() replaces any path already in webserviceOrigin, so the origin supplies
                    // only scheme, host and port.
                    path("immobilien/native/api/resultcount")
                    parameters.append(
                        "requestObject",
                        JsonParser.default.encodeToString(
                            ResultCountRequest.serializer(),
                            request,
                        ),
                    )
                }.build()
                // Nothing beyond the URL is set on the GET, so the server receives everything
                // through the query string.
                val response = networkClient.get(url)
                response.safeBody(ResultCountResponse.serializer())
            }
        }

    override suspend fun getSupportedPortals(
        request: SupportedPortalsRequest,
    ): Result<SupportedPortalsResponse> = runCatching {
        // Mirrors getResultCount; only the endpoint path and the serializers differ.
        withContext(Dispatchers.IO) {
            val url = URLBuilder(configuration.webserviceOrigin).apply {
                path("immobilien/native/api/supportedportals")
                parameters.append(
                    "requestObject",
                    JsonParser.default.encodeToString(
                        SupportedPortalsRequest.serializer(),
                        request,
                    ),
                )
            }.build()
            val response = networkClient.get(url)
            response.safeBody(SupportedPortalsResponse.serializer())
        }
    }
}
