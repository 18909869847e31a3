/*
 * Carries an offer request's money figures, location and realty type; only pictureUrl may be null.
 */
package ch.cybeno.immoapp.valuu.presentation

internal class OfferRequestData(val assets: Int, val income: Int, val price: Int, val zip: String, val city: String, val realtyType: String, val pictureUrl: String?)
