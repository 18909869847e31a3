package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation
import ch.cybeno.immoapp.data.source.result.Result

/**
 * Pairs a contact-information result with its ad, so callers know which ad it belongs to.
 */
data class ContactInformationContainer(
    val adId: Int,
    val result: Result<ContactInformation>
)
