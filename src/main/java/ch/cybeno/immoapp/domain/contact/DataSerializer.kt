/*
 * Packs a contact form into WorkManager Data as a single JSON string and reads it back, using one
 * Moshi adapter for ContactAdvertiserBody that is built once per instance.
 * serializeContactFormAsData builds the body from the ad and the validated form, then stores its
 * JSON under CONTACT_FORM_DATA. deserializeContactFormFromData reads that same key, so both
 * methods must share the key and the body type.
 */
package ch.cybeno.immoapp.domain.contact

import androidx.work.Data
import androidx.work.workDataOf
import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToUserInformationRequest
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactAdvertiserBody
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

class DataSerializer @Inject constructor(moshi: Moshi) {

    private val adapter: JsonAdapter<ContactAdvertiserBody> =
        moshi.adapter(ContactAdvertiserBody::class.java)

    fun serializeContactFormAsData(
        adInformation: AdInformation,
        validatedUserContactForm: ValidatedUserContactForm,
        newsletterDOI: Boolean?
    ): Data {
        val contactAdvertiserBody = ContactAdvertiserBody().apply {
            adId = adInformation.id
            // 2 = buy, 1 = rent
            type = if (adInformation.isBuy) 2 else 1
            userInformation = validatedUserContactForm.mapToUserInformationRequest()
            this.newsletterDOI = newsletterDOI
        }
        val jsonBody = adapter.toJson(contactAdvertiserBody)
        return workDataOf(CONTACT_FORM_DATA to jsonBody)
    }

    @Throws(IOException::class)
    fun deserializeContactFormFromData(data: Data): ContactAdvertiserBody? =
        data.getString(CONTACT_FORM_DATA)?.let {
            adapter.fromJson(it)
        }

    companion object {
        private const val CONTACT_FORM_DATA = "CONTACT_FORM_DATA"
    }
}
