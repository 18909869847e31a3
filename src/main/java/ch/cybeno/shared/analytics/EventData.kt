/*
 * Immutable result of one analytics event: its event name plus key-value data.
 */
package ch.cybeno.shared.analytics

data class EventData(
    val eventName: String,
    val data: Map<String, Any>
)
