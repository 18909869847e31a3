/*
 * Implements the newsletter repository by delegating to the remote source.
 */
package ch.cybeno.immoapp.data.newsletter

import ch.cybeno.immoapp.data.newsletter.source.remote.RemoteNewsletterRepository

import javax.inject.Inject

class DefaultNewsletterRepository @Inject constructor(
    private val remoteRepository: RemoteNewsletterRepository
) : NewsletterRepository {
    /**
     * A null email becomes an empty string, because the remote call needs a non-null value.
     */
    override suspend fun loadNewsletterPreference(email: String?): Int =
        remoteRepository.getNewsletterPreference(email.orEmpty())
}
