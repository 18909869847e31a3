/*
 * Client contract for the offer lookup: it takes the app-side ValuuOfferRequest and returns the
 * server's OfferDataResponse as a Single.
 */
package ch.cybeno.immoapp.valuu.api

import ch.cybeno.immoapp.valuu.api.entity.OfferDataResponse
import ch.cybeno.immoapp.valuu.api.entity.ValuuOfferRequest

import io.reactivex.rxjava3.core.Single

interface ValuuApiClient {
    fun getOfferData(request: ValuuOfferRequest): Single<OfferDataResponse>
}
