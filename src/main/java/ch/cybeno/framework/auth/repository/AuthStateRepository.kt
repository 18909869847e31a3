/*
 * Keeps one AppAuth AuthState, loaded from SharedPreferences as JSON when the repository is built
 * and written back whenever the stored state is replaced. Callers reach it only through
 * withAuthState, which holds a mutex while their block runs against a scope that reads, persists,
 * clears or fetches discovery configuration for the state.
 */
package ch.cybeno.framework.auth.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import ch.cybeno.framework.auth.model.AuthConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder

@Singleton
class AuthStateRepository @Inject constructor(private val authConfig: AuthConfig,
                                              private val connectionBuilder: ConnectionBuilder,
                                              private val sharedPreferences: SharedPreferences,
) {
    /**
     * The mutex is not reentrant, so calling withAuthState again from inside an action suspends
     * forever.
     */
    private val authStateMutex = Mutex() // synchronize all operations with authState
    private val authStateScope by lazy { AuthStateScopeImpl(this) }

    private var storedAuthState = readAuthState()
        set(value) {
            field = value
            writeAuthState()
        }

    suspend fun <T> withAuthState(action: suspend AuthStateScope.() -> T): T {
        authStateMutex.withLock {
            return authStateScope.action()
        }
    }


    /**
     * Turns the callback-based discovery fetch into a suspend call. The exception argument is
     * ignored, so failure yields whatever configuration the callback passes. Success replaces the
     * stored state with a fresh one built from the configuration, dropping any tokens held before.
     */
    private suspend fun fetchServerConfiguration(): AuthorizationServiceConfiguration? {
        val deferredConfig = CompletableDeferred<AuthorizationServiceConfiguration?>()
        AuthorizationServiceConfiguration.fetchFromIssuer(
            authConfig.issuer,
            { serviceConfiguration, ex -> deferredConfig.complete(serviceConfiguration) },
            connectionBuilder,
        )
        return deferredConfig.await()?.also { authConfig ->
            storedAuthState = AuthState(authConfig)
        }
    }

    private fun readAuthState(): AuthState {
        val authState = runCatching {
            sharedPreferences.getString(AuthStateJsonKey, null)
                ?.let(AuthState::jsonDeserialize)
        }.getOrNull()
        // A missing key and JSON that fails to parse both fall back to an empty AuthState.
        return authState ?: AuthState()
    }

    private fun writeAuthState(){
         runCatching {
            // edit without commit applies asynchronously, and any exception here is discarded.
            sharedPreferences.edit {
                putString(AuthStateJsonKey, storedAuthState.jsonSerializeString())
            }
        }
    }


    interface AuthStateScope {
        val authState: AuthState

        fun storeAuthState()

        suspend fun getServerConfig(): AuthorizationServiceConfiguration?

        fun clearAuthState()
    }

    private class AuthStateScopeImpl(private val repository: AuthStateRepository) : AuthStateScope {
        override val authState: AuthState
            get() = repository.storedAuthState

        override fun storeAuthState() {
            // Reassigns the same object so that the setter persists changes made to it in place.
            repository.storedAuthState = authState
        }

        override suspend fun getServerConfig(): AuthorizationServiceConfiguration? {
            return authState.authorizationServiceConfiguration ?: repository.fetchServerConfiguration()
        }

        override fun clearAuthState() {
            repository.storedAuthState = AuthState()
        }
    }
}

private const val AuthStateJsonKey = "auth_state_json"
