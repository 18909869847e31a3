/*
 * Bundles the user's unvalidated form input, optional contact information and the ad it concerns.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.entity

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation

data class FormViewData(
    val userContactFormData: UserContactFormData,
    val contactInformation: ContactInformation?,
    val adInformation: AdInformation
)
