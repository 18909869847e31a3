package ch.cybeno.shared.launcher

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

private const val PENDING_INTENT_EXTRA = "pending_intent_extra"

/**
 * Launches a [PendingIntent] as [IntentSenderRequest] through [IntentSenderActivity]
 * and receives the result for further processing by the class that instantiated the launcher.
 */
class IntentSenderLauncher(
    private val context: Context,
) {

    private val mutex = Mutex()
    /**
     * Capacity 1 with DROP_OLDEST means trySend never fails; an unconsumed result is kept and
     * returned to the next receive.
     */
    private val activityResultChannel =
        Channel<ActivityResult>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Starts [IntentSenderActivity] with the given [PendingIntent] and suspends until it
     * provides a result, which is returned as [ActivityResult].
     *
     * Calls are serialized by [Mutex], so only one request is active at a time.
     */
    suspend fun receiveResult(pendingIntent: PendingIntent): ActivityResult {
        // Held until the result arrives, so concurrent callers wait instead of starting
        // overlapping activities.
        mutex.lock()
        try {
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
            context.startActivity(
                Intent(context, IntentSenderActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(PENDING_INTENT_EXTRA, pendingIntent),
            )
            return activityResultChannel.receive()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Method that provides result by sending it to [activityResultChannel].
     */
    internal fun provideResult(activityResult: ActivityResult) {
        // Non-suspending so the activity callback can call it directly; with the drop-oldest
        // buffer it never blocks.
        activityResultChannel.trySend(activityResult)
    }
}
