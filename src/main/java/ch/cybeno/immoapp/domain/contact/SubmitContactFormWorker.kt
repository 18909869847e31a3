/*
 * Runs a contact-form submission as a WorkManager background job. It reads the form from the
 * worker's input data, posts it through the repository, checks the server's reply and turns the
 * outcome into a worker result. The steps are chained with a local Result type: then stops at the
 * first Failure, and otherwise converts the final value. A success ends the work with the
 * transaction GUID under SUBMIT_CONTACT_FORM_WORKER_SUCCESS. Any failure is logged and ends the
 * work with its integer type under SUBMIT_CONTACT_FORM_WORKER_ERROR.
 */
package ch.cybeno.immoapp.domain.contact

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ch.cybeno.common.hf.webservices.responseobjects.ContactAdvertiserResponse
import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactAdvertiserBody
import ch.cybeno.immoapp.data.source.remote.response.RemoteErrorHandler
import ch.cybeno.immoapp.data.source.result.RemoteFailure
import dagger.assisted.Assisted
import androidx.hilt.work.HiltWorker
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class SubmitContactFormWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val dataSerializer: DataSerializer,
    private val contactAdvertiserRepository: ContactAdvertiserRepository,
    val dispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workerParams) {

    sealed class Result<T>

    data class Success<T>(val value: T) : Result<T>()

    /**
     * The type parameter is unused by the payload, so then can re-wrap the same failure under a
     * new value type.
     */
    data class Failure<T>(val remoteSubmitContactFormFailure: SubmitContactFormFailure) :
        Result<T>()

    override suspend fun doWork(): ListenableWorker.Result {
        /**
         * The whole chain runs on the injected dispatcher, including the repository call and the
         * logging.
         */
        return withContext(dispatcher) {
            parseInput()
                .then(this@SubmitContactFormWorker::postContactForm)
                .then(this@SubmitContactFormWorker::processResponse)
                .otherwise(this@SubmitContactFormWorker::handleError)
        }
    }

    private fun parseInput(): Result<ContactAdvertiserBody> {
        return try {
            // A null result and a thrown exception both become CannotDeserialize; only the
            // exception case carries a message.
            dataSerializer.deserializeContactFormFromData(inputData)
                ?.let { Success(it) }
                ?: Failure(CannotDeserialize())
        } catch (e: Exception) {
            Failure(CannotDeserialize(e.message))
        }
    }

    internal suspend fun postContactForm(contactAdvertiserBody: ContactAdvertiserBody):
            Result<ContactAdvertiserResponse> {
        return try {
            val response =
                contactAdvertiserRepository.postContactAdvertiser(contactAdvertiserBody)
            Success(response)
        } catch (e: Exception) {
            // Any exception from the post is classified by RemoteErrorHandler and then narrowed to
            // this worker's failure set.
            val remoteFailure = RemoteErrorHandler.handleException(e)
            val submitContactFormFailure = remoteFailure.toSubmitContactFormFailure()
            Failure(submitContactFormFailure)
        }
    }

    private fun processResponse(contactAdvertiserResponse: ContactAdvertiserResponse):
            Result<String> {
        // A response that arrives without an exception can still report failure through isSuccess.
        return if (contactAdvertiserResponse.isSuccess) {
            Success(contactAdvertiserResponse.transactionGuid)
        } else {
            Failure(
                ServerResponseUnsuccessful(
                    contactAdvertiserResponse.header.statusMessage
                        ?: "Unknown status message"
                )
            )
        }
    }

    private fun handleError(
        submitContactFormFailure: SubmitContactFormFailure
    ): ListenableWorker.Result {
        Log.e(
            this::class.simpleName, submitContactFormFailure.message
                ?: submitContactFormFailure.type.toString()
        )
        return submitContactFormFailure.asDataResult()
    }

    /**
     * Callers read the outcome by the failure's int type, not its message.
     */
    private fun SubmitContactFormFailure.asDataResult(): ListenableWorker.Result {
        return ListenableWorker.Result.failure(
            Data.Builder()
                .putInt(SUBMIT_CONTACT_FORM_WORKER_ERROR, this.type)
                .build()
        )
    }

    private fun String.asDataResult(): ListenableWorker.Result {
        return ListenableWorker.Result.success(
            Data.Builder()
                .putString(SUBMIT_CONTACT_FORM_WORKER_SUCCESS, this)
                .build()
        )
    }

    private suspend fun Result<String>.otherwise(
        f: suspend (SubmitContactFormFailure) -> (ListenableWorker.Result)
    ): ListenableWorker.Result =
        when (this) {
            is Success -> this.value.asDataResult()
            is Failure -> f(remoteSubmitContactFormFailure)
        }

    /**
     * On Failure, f is skipped and the same failure passes through, so parse, post and process
     * stop at the first error.
     */
    private suspend fun <T, U> Result<T>.then(
        f: suspend (T) -> Result<U>
    ): Result<U> =
        when (this) {
            is Success -> f(value)
            is Failure -> Failure(remoteSubmitContactFormFailure)
        }

    private fun RemoteFailure.toSubmitContactFormFailure(): SubmitContactFormFailure =
        when (this) {
            is ch.cybeno.immoapp.data.source.result.NoInternet -> NoInternet
            else -> Default
        }

    /**
     * These keys name the output data entries that observers of this work read.
     */
    companion object {
        const val SUBMIT_CONTACT_FORM_WORKER_ERROR: String = "submit_contact_form_worker_error"
        const val SUBMIT_CONTACT_FORM_WORKER_SUCCESS: String = "submit_contact_form_worker_success"
    }
}
