/*
 * Converts each tracked event into EventData using this tracker's context, then hands it to the
 * sender. The timestamp is passed as a function, so the clock and formatter run only when the
 * event calls it.
 */
package ch.cybeno.shared.analytics

import ch.cybeno.shared.analytics.event.AnalyticsEvent
import ch.cybeno.shared.formatter.DateFormatter
import kotlinx.datetime.Clock

class EventTrackerImpl<E : AnalyticsEvent>(
    override val trackingContext: TrackingContext,
    private val dateFormatter: DateFormatter,
    private val clock: Clock,
    private val eventSender: EventSender,
): EventTracker<E> {

    override fun track(event: E) {
        val eventData = event.toEventData(
            trackingContext = trackingContext,
            generateTimestamp = ::getTimestamp,
        )
        eventSender.sendEventData(eventData)
    }

    private fun getTimestamp(): String = dateFormatter.formatServerTime(clock.now())
}
