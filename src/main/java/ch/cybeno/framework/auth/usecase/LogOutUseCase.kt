package ch.cybeno.framework.auth.usecase

import android.app.Application
import android.content.Intent
import ch.cybeno.framework.auth.model.AuthConfig
import ch.cybeno.framework.auth.network.AuthNetworkService
import ch.cybeno.framework.auth.repository.AuthStateRepository
import ch.cybeno.framework.managers.CybenoUserManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogOutUseCase @Inject constructor(
    private val authScope: CoroutineScope,
    private val authStateRepository: AuthStateRepository,
    val authNetworkService: AuthNetworkService,
    val authConfig: AuthConfig,
    val application: Application,
    private val cybenoUserManager: CybenoUserManager,
) {

    /**
     * Only launches the log-out, so it may be called while the auth state is locked. Without a
     * signed-in user there is no session at the identity provider to end. authAlert asks the user
     * to sign in again.
     */
    @JvmOverloads
    operator fun invoke(force: Boolean = false, authAlert: Boolean = false) {
        authScope.launch {
            val wasLoggedIn = cybenoUserManager.isUserLoggedIn()
            authStateRepository.withAuthState {
                logOutFlow(force || !wasLoggedIn, this@LogOutUseCase)
            }
            if (authAlert && wasLoggedIn) {
                application.startActivity(
                    Intent().setClassName(application, AUTH_ALERT_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    fun performLogOut(authStateScope: AuthStateRepository.AuthStateScope) {
        authStateScope.clearAuthState()
        cybenoUserManager.successfulLogout()
    }

    internal companion object {
        const val AUTH_ALERT_ACTIVITY = "ch.cybeno.framework.auth.ui.AuthMigrationAlertActivity"
    }
}
