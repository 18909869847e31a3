/*
 * Implements the repository purely by delegation. Form reads and writes go to the local source.
 * The contact post and the ad detail lookup go to one remote source, and click tracking goes to
 * another. It holds no state of its own, so it imposes no call order, and any caching or threading
 * comes from the delegates.
 */
package ch.cybeno.immoapp.data.contactadvertiser

import ch.cybeno.immoapp.data.contactadvertiser.source.local.LocalContactAdvertiserRepository
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.RemoteAdSourceClickRepository
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.RemoteContactAdvertiserRepository
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactAdvertiserBody
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm

import javax.inject.Inject

class DefaultUserContactFormRepository @Inject constructor(
    private val localContactAdvertiserRepository: LocalContactAdvertiserRepository,
    private val remoteContactAdvertiserRepository: RemoteContactAdvertiserRepository,
    private val remoteAdSourceClickRepository: RemoteAdSourceClickRepository
) : ContactAdvertiserRepository {

    /**
     * This is an expression body, so the return type is whatever the local source's getUserContact
     * returns.
     */
    override fun getUserContactForm() = localContactAdvertiserRepository.getUserContact()

    override suspend fun saveUserContactForm(validatedUserContactForm: ValidatedUserContactForm) {
        localContactAdvertiserRepository.saveUserContactForm(validatedUserContactForm)
    }

    override suspend fun postContactAdvertiser(contactAdvertiserBody: ContactAdvertiserBody) =
        remoteContactAdvertiserRepository.postContactAdvertiser(contactAdvertiserBody)

    /**
     * The tracking URL is passed unchanged to the click-tracking source, and its raw ResponseBody
     * is returned as is.
     */
    override suspend fun recordAdSourceClick(redirectClickTrackingUrl: String) =
        remoteAdSourceClickRepository.recordAdSourceClick(redirectClickTrackingUrl)

    override suspend fun getAdDetails(adId: Int) =
        remoteContactAdvertiserRepository.getAdDetails(adId)
}
