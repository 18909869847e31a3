/*
 * Runs AppAuth operations with client-secret-post authentication: each call builds a fresh
 * AuthorizationService from a lazily built configuration that uses the injected connection
 * builder, runs the given action on it and disposes it.
 */
package ch.cybeno.framework.auth.network

import android.app.Application
import android.util.Log
import ch.cybeno.framework.auth.model.AuthConfig
import javax.inject.Inject
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.connectivity.ConnectionBuilder

class AuthNetworkService @Inject constructor(
    private val authConfig: AuthConfig,
    private val application: Application,
    private val connectionBuilder: ConnectionBuilder
) {

    /**
     * Built once on first use and shared by every service instance that withService creates.
     */
    private val appAuthConfiguration: AppAuthConfiguration by lazy {
        AppAuthConfiguration.Builder()
            .setConnectionBuilder(connectionBuilder)
            .build()
    }

    internal fun clientAuthentication(): ClientAuthentication = ClientSecretPost(authConfig.clientSecret)

    /**
     * Executes the given action with a new authorization service instance and disposes it
     * afterwards. Returns null if the action fails.
     */
    fun <T> withService(action: AuthorizationService.() -> T): T? {
        val authService = AuthorizationService(application, appAuthConfiguration)
        return try {
            authService.action()
        } catch (ex: Throwable) {
            Log.e("AuthNetworkService", ex.message, ex)
            null
        } finally {
            authService.dispose()
        }
    }
}
