/*
 * Body of the offer call. With no serialisation annotations, Gson uses each property name as its
 * JSON key, so the capitalised City key is sent exactly as spelled.
 */
package ch.cybeno.immoapp.valuu.api.entity

import java.util.Date

data class OfferDataRequest(
    val userLanguage: String,
    val timestamp: Date,
    val brokerCode: String,
    val deviceCategory: String,
    val operatingSystem: String,
    val screenSizeResolution: String,
    val realtyType: String,
    val purchasePrice: Int,
    val zipCode: String,
    val City: String,
    val realtyPicture: String?,
    val totalAssets: Int,
    val totalIncome: Int,
    val withDetails: Boolean,
    val withLabels: Boolean
)
