/*
 * Tracks events of type E against one fixed tracking context.
 */
package ch.cybeno.shared.analytics

import ch.cybeno.shared.analytics.event.AnalyticsEvent

interface EventTracker<E : AnalyticsEvent> {
    val trackingContext: TrackingContext

    fun track(event: E)
}
