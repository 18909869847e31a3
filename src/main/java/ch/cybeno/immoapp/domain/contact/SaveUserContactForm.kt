/*
 * Saves a validated contact form in the background. invoke launches a coroutine on the injected
 * dispatcher and returns at once, so the caller gets no result or error back. Any exception from
 * the repository is logged and then dropped.
 */
package ch.cybeno.immoapp.domain.contact

import android.util.Log
import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SaveUserContactForm @Inject constructor(
    private val contactAdvertiserRepository: ContactAdvertiserRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineScope {

    /**
     * One Job per instance is the parent of every save that invoke launches.
     */
    override val coroutineContext: CoroutineContext = Job() + dispatcher

    operator fun invoke(
        validatedUserContactForm: ValidatedUserContactForm
    ) {
        launch {
            try {
                contactAdvertiserRepository.saveUserContactForm(validatedUserContactForm)
            } catch (e: Exception) {
                Log.e(SaveUserContactForm::class.simpleName, "Cannot save user contact form", e)
            }
        }
    }
}
