/*
 * Declares the Retrofit service for the contact-advertiser endpoints, made of two suspend calls.
 * One posts a contact request as a serialized body and returns the advertiser response. The other
 * fetches details using a single string query parameter.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit

import ch.cybeno.common.hf.webservices.responseobjects.ContactAdvertiserResponse
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactAdvertiserBody
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactDetailResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrofitRemoteContactAdvertiserRepository {
    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * dropping any path the base URL carries.
     */
    @POST("/immobilien/api/v2/mobile/contactadvertiser")
    suspend fun postContactAdvertiser(
        @Body request: ContactAdvertiserBody
    ): ContactAdvertiserResponse

    @GET("/immobilien/api/v2/mobile/details")
    suspend fun getDetails(
        @Query("requestObject") requestObject: String
    ): ContactDetailResponse
}
