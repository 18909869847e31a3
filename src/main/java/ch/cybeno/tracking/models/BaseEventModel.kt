/*
 * Base for event models: each supplies an event name and a parameter Bundle.
 */
package ch.cybeno.tracking.models

import android.os.Bundle

abstract class BaseEventModel {
    abstract val eventName: String
    abstract val toFirebaseParameters: Bundle
}
