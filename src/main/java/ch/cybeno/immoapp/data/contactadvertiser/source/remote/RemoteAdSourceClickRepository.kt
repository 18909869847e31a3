/*
 * Injectable wrapper that records a click on an ad source. It hands the tracking URL to the
 * Retrofit client and returns the raw response body.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit.RetrofitRemoteAdSourceClickRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class RemoteAdSourceClickRepository @Inject constructor(
    private val retrofitRemoteAdSourceClickRepository: RetrofitRemoteAdSourceClickRepository
) {

    /**
     * The tracking URL is passed on unchanged.
     */
    suspend fun recordAdSourceClick(redirectClickTrackingUrl: String): ResponseBody {
        // The ResponseBody is returned unread and unclosed, so the caller owns it.
        return retrofitRemoteAdSourceClickRepository.recordAdSourceClick(redirectClickTrackingUrl)
    }
}
