/*
 * Sends an ad source click to the repository in the background and returns at once. The class acts
 * as its own CoroutineScope, so each invoke launches a coroutine on the injected dispatcher under
 * one shared Job. Failures are logged together with the URL and are not passed on.
 */
package ch.cybeno.immoapp.domain.contact

import android.util.Log
import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecordAdSourceClick @Inject constructor(
    private val contactAdvertiserRepository: ContactAdvertiserRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineScope {

    /**
     * This is a plain Job, not a SupervisorJob. Each launched coroutine catches its own
     * Exceptions, so one failed click does not cancel the scope for later calls.
     */
    override val coroutineContext: CoroutineContext =
        Job() + dispatcher

    /**
     * Note: This method is fire and forget
     */
    operator fun invoke(redirectClickTrackingUrl: String) {
        launch {
            try {
                contactAdvertiserRepository.recordAdSourceClick(
                    redirectClickTrackingUrl = redirectClickTrackingUrl
                )
            } catch (exception: Exception) {
                Log.e(
                    RecordAdSourceClick::class.simpleName,
                    "Cannot record ad source click: $redirectClickTrackingUrl",
                    exception
                )
            }
        }
    }

}
