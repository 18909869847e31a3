/*
 * Injectable remote source that delegates to a Retrofit client. It posts a contact request to the
 * advertiser and fetches an ad's contact details. For details, the ad id is wrapped in a
 * DetailRequest and turned into a JSON string with the shared Gson instance, so the Retrofit call
 * gets text rather than an object.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote

import ch.cybeno.common.hf.webservices.requestobjects.DetailRequest
import ch.cybeno.common.hf.webservices.responseobjects.ContactAdvertiserResponse
import ch.cybeno.framework.helpers.JsonHelper
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactAdvertiserBody
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactDetailResponse
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit.RetrofitRemoteContactAdvertiserRepository
import javax.inject.Inject

class RemoteContactAdvertiserRepository @Inject constructor(
    private val retrofitRemoteContactAdvertiserRepository: RetrofitRemoteContactAdvertiserRepository
) {
    /**
     * The body is forwarded as is.
     */
    suspend fun postContactAdvertiser(contactAdvertiserBody: ContactAdvertiserBody
    ): ContactAdvertiserResponse {
        return retrofitRemoteContactAdvertiserRepository.postContactAdvertiser(contactAdvertiserBody)
    }

    suspend fun getAdDetails(
        adId: Int
    ): ContactDetailResponse {
        val request = DetailRequest(adId)

        // Nothing is caught here, so any error from the network call propagates to the caller.
        return retrofitRemoteContactAdvertiserRepository.getDetails(JsonHelper.getInstance().gson.toJson(request))
    }

}
