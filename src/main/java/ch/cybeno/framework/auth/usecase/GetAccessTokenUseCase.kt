/*
 * Returns an access token for network calls, refreshing the stored AppAuth state when needed. All
 * work runs inside the repository's auth-state scope. AppAuth's callback APIs are bridged to
 * suspension through CompletableDeferred, and the state is stored after each callback. If the
 * refresh fails for any reason other than a network error, it falls back to a client-credentials
 * token and first force-logs-out a logged-in user. It yields null on a network error, on a missing
 * server config, or when the client token request fails.
 */
package ch.cybeno.framework.auth.usecase

import ch.cybeno.framework.auth.model.AuthConfig
import ch.cybeno.framework.auth.network.AuthNetworkService
import ch.cybeno.framework.auth.repository.AuthStateRepository
import ch.cybeno.framework.managers.CybenoUserManager
import kotlinx.coroutines.CompletableDeferred
import net.openid.appauth.AuthorizationException
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import javax.inject.Inject

class GetAccessTokenUseCase @Inject constructor(
    private val authConfig: AuthConfig,
    private val authNetworkService: AuthNetworkService,
    private val authStateRepository: AuthStateRepository,
    private val cybenoUserManager: CybenoUserManager,
    private val logOutUseCase: LogOutUseCase,
) {

    suspend operator fun invoke(): String? {
        return authStateRepository.withAuthState {
            // Holds the token and the error as one pair, so a single await sees either outcome.
            val accessToken = CompletableDeferred<Pair<String?, Throwable?>>()
            authNetworkService.withService {
                try {
                    authState.performActionWithFreshTokens(
                        this,
                        authNetworkService.clientAuthentication(),
                    ) { token, _, ex ->
                        storeAuthState()
                        accessToken.complete(token to ex)
                    }
                } catch (e: Throwable) {
                    // An exception thrown before the callback also completes the deferred, so the
                    // await below cannot hang.
                    accessToken.complete(null to e)
                }
            }

            // Both awaits return the same already-completed pair.
            handleTokenResult(accessToken.await().first, accessToken.await().second)
        }
    }

    private suspend fun AuthStateRepository.AuthStateScope.handleTokenResult(
        token: String?,
        ex: Throwable?,
    ): String? {
        if (token != null) return token

        // A network error returns null and leaves the login and stored state untouched, so a later
        // call can try again.
        return if (ex == AuthorizationException.GeneralErrors.NETWORK_ERROR) {
            null
        } else {
            if (cybenoUserManager.isUserLoggedIn()) {
                // A failed user refresh ends the session before an anonymous client token replaces
                // it.
                logOutUseCase(force = true)
                getClientToken()
            } else {
                getClientToken()
            }
        }
    }

    private suspend fun AuthStateRepository.AuthStateScope.getClientToken(): String? {
        // Without a server config no request is made and the result is null.
        val config = getServerConfig() ?: return null

        val result = CompletableDeferred<String?>()
        authNetworkService.withService {
            performTokenRequest(
                TokenRequest.Builder(config, authConfig.clientId)
                    .setGrantType("client_credentials")
                    .setScope(AUTH_SCOPE)
                    .build(),
                authNetworkService.clientAuthentication(),
            ) { tokenResponse, ex ->
                authState.update(tokenResponse, ex)
                // The state is updated and stored even when the request failed, in which case the
                // result is null.
                storeAuthState()
                result.complete(tokenResponse?.accessToken)
            }
        }
        return result.await()
    }

    private companion object {
        const val AUTH_SCOPE = "cybeno-native-app"
    }
}
