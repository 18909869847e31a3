package ch.cybeno.tracking

import android.os.Bundle
import android.util.Log
import ch.cybeno.tracking.models.BaseEventModel
import ch.cybeno.tracking.models.DefaultTrackingInformation

/**
 * Sends each event's name and Firebase parameters, after the default parameters.
 */
class CybenoTrackingManager : TrackingManager {
    override fun sendEvent(event: BaseEventModel) {
        val parameters = Bundle(defaultParameters).apply { putAll(event.toFirebaseParameters) }
        Log.i("CybenoTracking", "${event.eventName} $parameters")
    }

    override fun setDefaultEventParameters(information: DefaultTrackingInformation) {
        defaultParameters = information.toFirebaseParameters
    }

    companion object {
        // Each injection makes a new manager, so the defaults are shared by all of them.
        @Volatile
        private var defaultParameters = Bundle()
    }
}
