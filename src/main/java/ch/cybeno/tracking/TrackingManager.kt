/*
 * Contract for sending analytics event models and for setting a separate set of default
 * parameters.
 */
package ch.cybeno.tracking

import ch.cybeno.tracking.models.BaseEventModel
import ch.cybeno.tracking.models.DefaultTrackingInformation

interface TrackingManager {
    fun sendEvent(event: BaseEventModel)

    fun setDefaultEventParameters(information: DefaultTrackingInformation)
}
