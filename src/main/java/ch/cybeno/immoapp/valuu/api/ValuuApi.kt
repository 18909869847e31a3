/*
 * Retrofit interface with one POST call that sends an OfferDataRequest as the request body and
 * emits one OfferDataResponse as a Single.
 */
package ch.cybeno.immoapp.valuu.api

import ch.cybeno.immoapp.valuu.api.entity.OfferDataRequest
import ch.cybeno.immoapp.valuu.api.entity.OfferDataResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ValuuApi {
    @POST("api/v1/hypo/getOfferData")
    fun getOfferData(@Body body: OfferDataRequest): Single<OfferDataResponse>
}
