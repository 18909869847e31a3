/*
 * Asks the newsletter repository for the preference code tied to an email and turns it into a
 * NewsletterStatus paired with the adId. Any Exception is caught and converted by
 * RemoteErrorHandler into an Error result, so failures reach callers as a value.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.data.newsletter.NewsletterRepository
import ch.cybeno.immoapp.data.source.remote.response.RemoteErrorHandler
import ch.cybeno.immoapp.data.source.result.Error
import ch.cybeno.immoapp.data.source.result.Success
import ch.cybeno.immoapp.ui.contactadvertiser.entity.NewsletterStatus
import javax.inject.Inject

class LoadNewsletterPreference @Inject constructor(private val newsletterRepository: NewsletterRepository) {

    suspend operator fun invoke(email: String, adId: Int): NewsletterStatusContainer {
        return try {
            // Only codes 1 and 2 count as available to register. Any other value, such as 0 or 3,
            // maps to NotAvailableToRegister.
            val newsletterStatus = when (newsletterRepository.loadNewsletterPreference(email = email)) {
                1 -> NewsletterStatus.AvailableAndInterestedToRegister
                2 -> NewsletterStatus.AvailableToRegisterButNotInterested
                else -> NewsletterStatus.NotAvailableToRegister
            }
            NewsletterStatusContainer(adId = adId, result = Success(newsletterStatus))
        } catch (exception: Exception) {
            NewsletterStatusContainer(adId = adId, result = Error(RemoteErrorHandler.handleException(exception)))
        }
    }
}
