/*
 * Has no UI of its own. As soon as it is created it reads the authorization result from the intent
 * that launched it, passes it on through the shared channel and finishes.
 */
package ch.cybeno.framework.auth.ui

import android.os.Bundle
import ch.cybeno.framework.auth.util.AuthResponseChannel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * AppAuth's completion and cancel target: forwards the result to LogInUseCase and closes.
 */
@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class AuthCompletedActivity : Hilt_AuthCompletedActivity() {

    @Inject
    lateinit var channel: AuthResponseChannel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either value is null when the intent does not carry it; both go as one pair, so the
        // receiver sees response and error together.
        channel.send(AuthorizationResponse.fromIntent(intent), AuthorizationException.fromIntent(intent))
        finish()
    }
}
