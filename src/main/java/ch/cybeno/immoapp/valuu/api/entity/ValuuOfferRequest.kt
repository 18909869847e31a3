/*
 * Caller-side inputs for an offer lookup, which ValuuApiClientImpl copies into OfferDataRequest
 * alongside the language, time and device fields.
 */
package ch.cybeno.immoapp.valuu.api.entity

class ValuuOfferRequest(
        val zipCode: String,
        val city: String,
        val price: Int,
        val realtyType: String,
        val realtyPicture: String?,
        val totalAssets: Int,
        val totalIncome: Int,
        val isDetailed: Boolean
)
