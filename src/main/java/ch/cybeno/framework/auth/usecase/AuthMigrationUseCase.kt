package ch.cybeno.framework.auth.usecase

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import ch.cybeno.framework.managers.CybenoUserManager
import javax.inject.Inject

/**
 * Runs once: a user still signed in from the login before AppAuth has no auth state; the session
 * ends locally and the user is asked to sign in again.
 */
class AuthMigrationUseCase @Inject constructor(
    private val application: Application,
    private val cybenoUserManager: CybenoUserManager,
    private val sharedPreferences: SharedPreferences,
) {
    operator fun invoke() {
        if (sharedPreferences.getBoolean(MIGRATION_DONE_KEY, false)) return
        sharedPreferences.edit { putBoolean(MIGRATION_DONE_KEY, true) }

        if (cybenoUserManager.isUserLoggedIn() && !sharedPreferences.contains(AUTH_STATE_KEY)) {
            cybenoUserManager.successfulLogout()
            application.startActivity(
                Intent().setClassName(application, LogOutUseCase.AUTH_ALERT_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private companion object {
        const val MIGRATION_DONE_KEY = "auth_migration_done"
        const val AUTH_STATE_KEY = "auth_state_json"
    }
}
