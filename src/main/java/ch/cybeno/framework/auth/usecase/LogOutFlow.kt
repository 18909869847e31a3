package ch.cybeno.framework.auth.usecase

import android.content.Intent
import ch.cybeno.framework.auth.repository.AuthStateRepository
import net.openid.appauth.EndSessionRequest

// Ends the session at the identity provider unless the log-out is forced or no server
// configuration is available; the local session is cleared in every case.
internal suspend fun AuthStateRepository.AuthStateScope.logOutFlow(
    forcedLogOut: Boolean,
    logOutUseCase: LogOutUseCase,
) {
    // A forced log-out skips the provider round-trip entirely.
    if (forcedLogOut) {
        logOutUseCase.performLogOut(this)
        return
    }

    val configuration = getServerConfig()
    if (configuration == null) {
        logOutUseCase.performLogOut(this)
        return
    }

    logOutUseCase.authNetworkService.withService {
        val endSessionRequest =
            EndSessionRequest
                .Builder(configuration)
                .setIdTokenHint(authState.idToken)
                .setPostLogoutRedirectUri(logOutUseCase.authConfig.postLogoutUri)
                .build()
        // The application context is not an activity, so the end-session page needs its own task.
        val endSessionRequestIntent =
            getEndSessionRequestIntent(endSessionRequest)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        logOutUseCase.application.startActivity(endSessionRequestIntent)
    }
    // Local state is cleared right after launching, without waiting for the provider's
    // redirect.
    logOutUseCase.performLogOut(this)
}
