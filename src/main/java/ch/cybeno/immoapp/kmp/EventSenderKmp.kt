/*
 * Forwards shared analytics events to Firebase Analytics, using the event name and the event's
 * key-value map packed into a Bundle.
 */
package ch.cybeno.immoapp.kmp

import androidx.core.os.bundleOf
import ch.cybeno.shared.analytics.EventData
import ch.cybeno.shared.analytics.EventSender
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import javax.inject.Inject

class EventSenderKmp @Inject constructor() : EventSender {
    /**
     * The Firebase instance is fetched only when the first event is sent, not when the class is
     * injected.
     */
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    override fun sendEventData(eventData: EventData) {
        // bundleOf stores each value by its runtime type and throws for a type it cannot put into
        // a Bundle.
        analytics.logEvent(
            eventData.eventName,
            bundleOf(*eventData.data.entries.map { it.toPair() }.toTypedArray())
        )
    }
}
