/*
 * Builds EventData by putting the screen class, screen name and page name from the context under
 * fixed keys, then adding the extras, with each null value stored as "--".
 */
@file:JvmName("EventDataKt")

package ch.cybeno.shared.analytics

fun createEventData(eventName: String, trackingContext: TrackingContext, extraData: Map<String, Any?>): EventData {
    val data = mutableMapOf<String, Any?>()
    data["screen_class"] = trackingContext.screenClass
    data["screen_name"] = trackingContext.screenName
    data["pv_name"] = trackingContext.pageName

    // Extras are added after the context keys, so an extra with the same key replaces the screen
    // field.
    data.putAll(extraData)

    return EventData(eventName, data.mapValues { it.value ?: "--" })
}
