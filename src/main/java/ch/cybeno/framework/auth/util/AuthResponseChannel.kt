/*
 * A single singleton instance links the sending activity to the waiting receiver.
 */
package ch.cybeno.framework.auth.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Hands the authorization result from AuthCompletedActivity to the waiting LogInUseCase.
 */
@Singleton
class AuthResponseChannel @Inject constructor() {

    /**
     * The channel is conflated: a result sent before anyone waits is kept, and a newer result
     * replaces an older one that was not yet received, so trySend never blocks the activity.
     */
    private val channel = Channel<Pair<AuthorizationResponse?, AuthorizationException?>>(Channel.CONFLATED)

    fun send(response: AuthorizationResponse?, exception: AuthorizationException?) {
        channel.trySend(response to exception)
    }

    suspend fun receive(): Pair<AuthorizationResponse?, AuthorizationException?> = channel.receive()
}
