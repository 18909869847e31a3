/*
 * Builds the shared Ktor HttpClient on a caller-supplied engine, installing every plugin in one
 * configuration block. Develop builds also log requests and responses in full. Bearer tokens come
 * from CybenoAuth, both at first use and after a refresh. Each request carries
 * DeviceConfiguration's identification headers and is encoded and decoded through the shared JSON
 * parser.
 */
package ch.cybeno.shared.network.client

import ch.cybeno.shared.auth.CybenoAuth
import ch.cybeno.shared.config.DeviceConfiguration
import ch.cybeno.shared.util.JsonParser

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

object NetworkClientFactory {
    fun create(
        engine: HttpClientEngine,
        auth: CybenoAuth,
        deviceConfiguration: DeviceConfiguration
    ): HttpClient {
        return HttpClient(engine) {
            // Any non-2xx status makes the call throw instead of returning the response.
            expectSuccess = true
            if (deviceConfiguration.isDevelopBuild) {
                install(Logging) {
                    level = LogLevel.ALL
                    // Keep bearer tokens out of the request logs
                    sanitizeHeader { header -> header == HttpHeaders.Authorization }
                }
            }
            install(Auth) {
                bearer {
                    loadTokens {
                        // A null access token yields no BearerTokens, so requests go out without
                        // an Authorization header.
                        auth.getAccessToken()?.let { BearerTokens(it, null) }
                    }
                    refreshTokens {
                        // The refresh must finish before the token is read again, otherwise the
                        // stale token would be returned and the retried request would fail the
                        // same way; no refresh token is kept.
                        auth.refreshAccessToken()
                        auth.getAccessToken()?.let { BearerTokens(it, null) }
                    }
                }
            }
            install(DefaultRequest) {
                headers {
                    append(HttpHeaders.Accept, "application/vnd.cybeno.immobilien.v2+json")
                    append(HttpHeaders.UserAgent, deviceConfiguration.userAgent)
                    append("DeviceApplicationGUID", deviceConfiguration.deviceApplicationGUID)
                    append("BundleName", deviceConfiguration.bundleName)
                    append("BundleVersion", deviceConfiguration.bundleVersion)
                    append("Platform", deviceConfiguration.platform)
                    append("PlatformVersion", deviceConfiguration.platformVersion)
                    append("Device", deviceConfiguration.deviceName)
                    append("Model", deviceConfiguration.modelName)
                }
            }
            install(ContentNegotiation) {
                json(JsonParser.default)
            }
        }
    }
}
