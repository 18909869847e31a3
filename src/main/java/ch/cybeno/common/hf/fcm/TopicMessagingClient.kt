/*
 * Subscribes to and unsubscribes from message topics, reporting each outcome asynchronously
 * through a GenericResult callback.
 */
package ch.cybeno.common.hf.fcm

import ch.cybeno.framework.utils.GenericResult

interface TopicMessagingClient {
    fun subscribeToTopic(topicPath: String, result: (GenericResult<Unit>) -> Unit)
    fun unsubscribeFromTopic(topicPath: String, result: (GenericResult<Unit>) -> Unit)
}
