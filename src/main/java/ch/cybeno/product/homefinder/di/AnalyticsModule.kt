/*
 * Koin module that supplies the tracker for search events, registered under a qualifier named
 * after SearchEvent so that view models ask for that exact tracker by name.
 */
package ch.cybeno.product.homefinder.di

import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.shared.analytics.EventSender
import ch.cybeno.shared.analytics.EventTracker
import ch.cybeno.shared.analytics.EventTrackerImpl
import ch.cybeno.shared.analytics.TrackingContext
import ch.cybeno.shared.formatter.DateFormatter
import kotlinx.datetime.Clock
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named

@Module
class AnalyticsModule {

    /**
     * Being a factory, each injection builds a new EventTrackerImpl, yet all of them carry
     * identical screen strings and take the formatter, clock and sender from the container.
     */
    @Factory
    @Named(type = SearchEvent::class)
    fun searchEventTracker(
        dateFormatter: DateFormatter,
        clock: Clock,
        eventSender: EventSender
    ): EventTracker<SearchEvent> {
        // The tracking context is fixed to the search mask screen, so every event sent through
        // this tracker is reported with these three names.
        return EventTrackerImpl(
            trackingContext = TrackingContext(
                screenClass = "/immobilien/searchmask",
                screenName = "property market | 2nd level page - default",
                pageName = "2nd level page - default"
            ),
            dateFormatter = dateFormatter,
            clock = clock,
            eventSender = eventSender
        )
    }
}
