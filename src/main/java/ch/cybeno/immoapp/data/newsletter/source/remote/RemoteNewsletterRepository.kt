/*
 * Thin remote data source that passes the email straight to the Retrofit service and returns its
 * integer.
 */
package ch.cybeno.immoapp.data.newsletter.source.remote

import javax.inject.Inject

class RemoteNewsletterRepository @Inject constructor(
    private val retrofitRemoteNewsletterRepository: RetrofitRemoteNewsletterRepository
) {

    suspend fun getNewsletterPreference(email: String) =
        retrofitRemoteNewsletterRepository.getNewsletterPreference(email)
}
