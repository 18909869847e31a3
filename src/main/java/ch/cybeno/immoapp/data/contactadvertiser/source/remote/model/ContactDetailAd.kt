/*
 * Holds the contact information nested inside an ad in the details response.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

data class ContactDetailAd(
    val contactInformation: ContactInformation
)
