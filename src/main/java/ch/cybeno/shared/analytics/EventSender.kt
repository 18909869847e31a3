/*
 * Final step of tracking: takes each finished EventData for delivery.
 */
package ch.cybeno.shared.analytics

interface EventSender {
    fun sendEventData(eventData: EventData)
}
