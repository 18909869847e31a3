/*
 * Implements TopicMessagingClient on top of Firebase Cloud Messaging. Each call logs the topic,
 * then hands the caller's callback a GenericResult once the Firebase task completes.
 */
package ch.cybeno.common.hf.fcm

import android.util.Log
import ch.cybeno.framework.utils.GenericResult
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTopicMessagingClient: TopicMessagingClient {

    /**
     * getInstance needs the default Firebase app to be initialised before this client is
     * constructed.
     */
    private val firebaseInstance: FirebaseMessaging = FirebaseMessaging.getInstance()

    override fun subscribeToTopic(topicPath: String, result: (GenericResult<Unit>) -> Unit) {
        Log.d("FirebaseTopicMessaging", "subscribeToTopic: $topicPath")
        firebaseInstance.subscribeToTopic(topicPath)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    result(GenericResult.Success(Unit))
                } else {
                    // A failed task that carries no exception still reports a Failure, wrapping a
                    // plain Exception so the callback always receives a cause.
                    result(GenericResult.Failure(task.exception ?: Exception()))
                }
            }
    }

    override fun unsubscribeFromTopic(topicPath: String, result: (GenericResult<Unit>) -> Unit) {
        Log.d("FirebaseTopicMessaging", "unsubscribeToTopic: $topicPath")
        firebaseInstance.unsubscribeFromTopic(topicPath)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    result(GenericResult.Success(Unit))
                } else {
                    // Uses the same success and failure mapping as subscribeToTopic.
                    result(GenericResult.Failure(task.exception ?: Exception()))
                }
            }
    }
}
