/*
 * Returns the repository's Flow of user contact form data as it is, adding no mapping or error
 * handling of its own.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserContactForm @Inject constructor(private val repository: ContactAdvertiserRepository) {
    operator fun invoke(): Flow<UserContactFormData> {
        return repository.getUserContactForm()
    }
}
