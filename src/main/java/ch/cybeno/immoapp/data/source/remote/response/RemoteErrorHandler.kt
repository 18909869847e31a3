/*
 * Maps a throwable from a remote call to a RemoteFailure. UnknownHostException becomes NoInternet,
 * and every other throwable becomes Unknown.
 */
package ch.cybeno.immoapp.data.source.remote.response

import ch.cybeno.immoapp.data.source.result.NoInternet
import ch.cybeno.immoapp.data.source.result.RemoteFailure
import ch.cybeno.immoapp.data.source.result.Unknown
import java.net.UnknownHostException

object RemoteErrorHandler {

    fun handleException(exception: Throwable): RemoteFailure {
        return when (exception) {
            is UnknownHostException -> NoInternet
            else -> Unknown
        }
    }
}
