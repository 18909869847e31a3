/*
 * Base for funnel events, each sent as funnel_action with an element, an action (click by default)
 * and optional extras.
 */
package ch.cybeno.shared.analytics.event

import ch.cybeno.shared.analytics.EventData
import ch.cybeno.shared.analytics.TrackingContext
import ch.cybeno.shared.analytics.createEventData

abstract class FunnelEvent(
    val element: String,
    val action: String = "click",
    val extras: Map<String, Any?> = emptyMap(),
) : AnalyticsEvent {

    final override fun toEventData(
        trackingContext: TrackingContext,
        generateTimestamp: () -> String
    ): EventData {
        val data = mutableMapOf<String, Any?>()
        data["element"] = element
        data["action"] = action
        // Extras go in last, so an extras entry named element or action replaces the constructor
        // value.
        data.putAll(extras)
        return createEventData("funnel_action", trackingContext, data)
    }
}
