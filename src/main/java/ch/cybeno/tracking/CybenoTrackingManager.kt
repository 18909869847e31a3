package ch.cybeno.tracking

import ch.cybeno.framework.helpers.ContextHelper
import ch.cybeno.tracking.models.BaseEventModel
import ch.cybeno.tracking.models.DefaultTrackingInformation
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends each event's name and Firebase parameters; Firebase adds the default parameters to every
 * logged event, including those sent without this manager.
 */
class CybenoTrackingManager : TrackingManager {
    override fun sendEvent(event: BaseEventModel) {
        FirebaseAnalytics.getInstance(ContextHelper.getAppContext()).logEvent(event.eventName, event.toFirebaseParameters)
    }

    override fun setDefaultEventParameters(information: DefaultTrackingInformation) {
        FirebaseAnalytics.getInstance(ContextHelper.getAppContext()).setDefaultEventParameters(information.toFirebaseParameters)
    }
}
