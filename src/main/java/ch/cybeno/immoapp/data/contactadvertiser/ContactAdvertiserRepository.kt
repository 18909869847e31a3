/*
 * Declares the operations callers use to read and save the user's contact form, post a contact
 * request, record an ad source click and load ad details.
 */
package ch.cybeno.immoapp.data.contactadvertiser

import ch.cybeno.common.hf.webservices.responseobjects.ContactAdvertiserResponse
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactAdvertiserBody
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactDetailResponse
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface ContactAdvertiserRepository {

    /**
     * Returns a Flow, so collectors receive stored form data as it is emitted instead of a single
     * value.
     */
    fun getUserContactForm(): Flow<UserContactFormData>

    suspend fun saveUserContactForm(validatedUserContactForm: ValidatedUserContactForm)

    suspend fun postContactAdvertiser(contactAdvertiserBody: ContactAdvertiserBody): ContactAdvertiserResponse

    suspend fun recordAdSourceClick(redirectClickTrackingUrl: String): ResponseBody

    suspend fun getAdDetails(adId: Int): ContactDetailResponse
}
