/*
 * Submits a contact request for an ad in the background and reports its progress as a stream of
 * statuses. DataSerializer turns the ad, the validated form and the optional newsletter flag into
 * WorkManager input data. A one-time SubmitContactFormWorker is enqueued with that data, and the
 * request's WorkInfo LiveData is observed as a Flow. Each work state is mapped to a
 * SubmitContactFormStatus, with the worker's output data read on success or failure.
 */
package ch.cybeno.immoapp.domain.contact

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.asFlow
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SubmitUserContactForm @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSerializer: DataSerializer,
) {

    operator fun invoke(
        adInformation: AdInformation,
        userContactForm: ValidatedUserContactForm,
        newsletterDOI: Boolean?
    ): Flow<SubmitContactFormStatus> =
        dataSerializer
            .serializeContactFormAsData(adInformation, userContactForm, newsletterDOI)
            .let { inputData ->
                OneTimeWorkRequestBuilder<SubmitContactFormWorker>()
                    .setInputData(inputData)
                    .build()
            }
            .let { workRequest ->
                context
                    .let(WorkManager::getInstance)
                    .also {
                        // The request is enqueued as soon as invoke is called, not when the
                        // returned Flow is collected, so every call sends a new request.
                        it.enqueue(workRequest)
                    }
                    .getWorkInfoByIdLiveData(workRequest.id)
                    .asFlow()
            }
            .map { work: WorkInfo ->
                when (work.state) {
                    // Waiting and running work both map to Running, so callers cannot tell the two
                    // apart.
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING ->
                        Running
                    WorkInfo.State.SUCCEEDED ->
                        work.outputData.parseSuccess()
                    WorkInfo.State.FAILED, WorkInfo.State.BLOCKED, WorkInfo.State.CANCELLED ->
                        work.outputData.parseFailure()
                }
            }
            .distinctUntilChanged()

    /**
     * A success whose output has no transaction id is reported as FailedOnOtherError rather than
     * Succeeded.
     */
    @VisibleForTesting
    internal fun Data.parseSuccess(): SubmitContactFormStatus =
        getString("submit_contact_form_worker_success")
            ?.let(::Succeeded)
            ?: FailedOnOtherError

    @VisibleForTesting
    internal fun Data.parseFailure(): SubmitContactFormStatus =
        when (getInt("submit_contact_form_worker_error", -1)) {
            NoInternet.type -> FailedOnNetwork
            Default.type -> FailedOnOtherError
            else -> FailedOnOtherError
        }
}
