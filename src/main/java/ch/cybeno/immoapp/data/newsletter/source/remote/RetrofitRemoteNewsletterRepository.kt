/*
 * Retrofit service with one GET that sends the email as a query parameter and returns an integer.
 */
package ch.cybeno.immoapp.data.newsletter.source.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface RetrofitRemoteNewsletterRepository {

    @GET("/cybeno/api/newsletterpreference/getnewsletterregistrationpreference")
    suspend fun getNewsletterPreference(@Query("email") email: String): Int
}
