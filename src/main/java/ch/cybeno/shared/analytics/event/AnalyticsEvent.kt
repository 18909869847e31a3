/*
 * Events build their own EventData; the caller supplies the context and a timestamp generator.
 */
package ch.cybeno.shared.analytics.event

import ch.cybeno.shared.analytics.EventData
import ch.cybeno.shared.analytics.TrackingContext

interface AnalyticsEvent {
    fun toEventData(
        trackingContext: TrackingContext,
        generateTimestamp: () -> String
    ): EventData
}
