/*
 * Fetches an ad's details and wraps the outcome in a ContactInformationContainer tagged with the
 * requested adId. A response marked successful yields Success with the ad's contact information,
 * and one marked unsuccessful yields Error(ServerResponseUnsuccessful). Any Exception is caught
 * and mapped through RemoteErrorHandler, so callers get an Error container instead of the
 * exception.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository
import ch.cybeno.immoapp.data.source.remote.response.RemoteErrorHandler
import ch.cybeno.immoapp.data.source.result.Error
import ch.cybeno.immoapp.data.source.result.ServerResponseUnsuccessful
import ch.cybeno.immoapp.data.source.result.Success
import javax.inject.Inject

class GetContactInformation @Inject constructor(private val contactAdvertiserRepository: ContactAdvertiserRepository) {

    suspend operator fun invoke(adId: Int): ContactInformationContainer {
        return try {
            val adDetailsResponse = contactAdvertiserRepository.getAdDetails(adId)
            if(adDetailsResponse.isSuccess) {
                ContactInformationContainer(adId = adId, result = Success(adDetailsResponse.ad.contactInformation))
            } else {
                ContactInformationContainer(adId = adId, result = Error(ServerResponseUnsuccessful))
            }
        } catch (exception: Exception) {
            ContactInformationContainer(
                adId = adId,
                result = Error(RemoteErrorHandler.handleException(exception))
            )
        }
    }
}
