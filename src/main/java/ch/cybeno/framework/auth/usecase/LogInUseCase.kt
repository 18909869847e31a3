/*
 * Runs an OAuth authorization-code login with AppAuth. A coroutine reads the server configuration,
 * then sends an authorization request whose result comes back through AuthCompletedActivity. It
 * waits on AuthResponseChannel for that response, exchanges the code for tokens and sets up user
 * info. Auth state is read and changed only inside withAuthState blocks, and each call cancels any
 * login job still running from an earlier call.
 */
package ch.cybeno.framework.auth.usecase

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import ch.cybeno.framework.auth.model.AuthConfig
import ch.cybeno.framework.auth.network.AuthNetworkService
import ch.cybeno.framework.auth.repository.AuthStateRepository
import ch.cybeno.framework.auth.repository.UserInfoRepository
import ch.cybeno.framework.auth.ui.AuthCompletedActivity
import ch.cybeno.framework.auth.util.AuthResponseChannel
import ch.cybeno.framework.helpers.LocaleHelper
import ch.cybeno.framework.managers.CybenoUserManager
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class LogInUseCase @Inject constructor(
    private val application: Application,
    private val authConfig: AuthConfig,
    private val authResponseChannel: AuthResponseChannel,
    private val authScope: CoroutineScope,
    private val authStateRepository: AuthStateRepository,
    private val authNetworkService: AuthNetworkService,
    val cybenoUserManager: CybenoUserManager,
    val userInfoRepository: UserInfoRepository,
    private val localeHelper: LocaleHelper,
) {
    /**
     * Holds the running login so that a repeated invoke can cancel it before starting a new one.
     */
    private var loggingInJob: Job? = null

    operator fun invoke() {
        loggingInJob?.cancel()
        loggingInJob =
            authScope.launch {
                val serverConfig =
                    authStateRepository.withAuthState {
                        getServerConfig()
                    } ?: return@launch
                val logInRequest = createLogInRequest(serverConfig)
                sendLogInRequest(logInRequest)
                // Suspends until a response pair arrives. A null response means the authorization
                // failed, and its exception is logged.
                val (authResponse, authException) = authResponseChannel.receive()
                if (authResponse == null) {
                    Log.e("LogInUseCase", "Authorization failed", authException)
                    return@launch
                }
                authStateRepository.withAuthState {
                    exchangeResponseForTokens(authResponse)
                    val success = userInfoRepository.setUpUserInfo(authState)
                    // If user info cannot be set up, the stored state is cleared and the manager
                    // is told of a logout, so no partly logged-in session is kept.
                    if (!success) {
                        clearAuthState()
                        cybenoUserManager.successfulLogout()
                    }
                }
            }
    }

    private fun createLogInRequest(configuration: AuthorizationServiceConfiguration): AuthorizationRequest =
        AuthorizationRequest
            .Builder(
                configuration,
                authConfig.clientId,
                ResponseTypeValues.CODE,
                authConfig.redirectUri,
            ).setScopes(authConfig.scopes)
            .setUiLocales(localeHelper.getCurrentLocaleTag(application))
            .build()

    private fun sendLogInRequest(authRequest: AuthorizationRequest) {
        // The same intent is passed for completion and cancellation, so either outcome opens
        // AuthCompletedActivity. FLAG_MUTABLE lets extras be filled in when it is sent.
        val intent =
            PendingIntent.getActivity(
                application,
                0,
                Intent(application, AuthCompletedActivity::class.java),
                PendingIntent.FLAG_MUTABLE,
            )
        authNetworkService.withService {
            performAuthorizationRequest(authRequest, intent, intent)
        }
    }

    private suspend fun AuthStateRepository.AuthStateScope.exchangeResponseForTokens(authResponse: AuthorizationResponse) {
        val completableDeferred = CompletableDeferred<Unit>()
        authNetworkService.withService {
            performTokenRequest(
                authResponse.createTokenExchangeRequest(),
                authNetworkService.clientAuthentication(),
            ) { response, ex ->
                authState.update(authResponse, null)
                authState.update(response, ex)
                storeAuthState()
                completableDeferred.complete(Unit)
            }
        }
        // Suspends until the token callback has run, so the tokens are stored before setUpUserInfo
        // reads authState.
        completableDeferred.await()
    }
}
