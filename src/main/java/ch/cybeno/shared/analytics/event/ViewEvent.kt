/*
 * Base for screen-view events, sent as screen_view with a fresh timestamp and extras; a subdomain
 * changes screen_class for this event only.
 */
package ch.cybeno.shared.analytics.event

import ch.cybeno.shared.analytics.EventData
import ch.cybeno.shared.analytics.TrackingContext
import ch.cybeno.shared.analytics.createEventData

abstract class ViewEvent(
    val subdomain : String? = null,
    val extras: Map<String, Any?> = emptyMap(),
) : AnalyticsEvent {

    final override fun toEventData(
        trackingContext: TrackingContext,
        generateTimestamp: () -> String
    ): EventData {

        // Apply the subdomain, if any, to the tracking context
        val screenViewContext = trackingContext.withSubdomain(subdomain)

        val data = mutableMapOf<String, Any?>()
        data["timestamp"] = generateTimestamp()
        // Extras follow the timestamp, so an extras key named timestamp replaces it.
        data.putAll(extras)

        // With screenClass Home and subdomain promo, screen_class is sent as Home/promo.
        return createEventData(
            eventName = "screen_view",
            trackingContext = screenViewContext,
            extraData = data
        )
    }
}
