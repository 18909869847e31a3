/*
 * Funnel-step event made of the page keys, action and element, then each extra as its own string
 * key with null as "--". Extras are written last, so an extra named "action" or "screen_name"
 * replaces the earlier value. @JvmOverloads lets Java callers omit the extras and get an empty
 * map.
 */
package ch.cybeno.tracking.models.custom

import android.os.Bundle
import ch.cybeno.tracking.models.BaseEventModel
import ch.cybeno.tracking.models.pageParameters

class FunnelActionEventModel @JvmOverloads constructor(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val action: String,
    private val element: String,
    private val extras: Map<String, String?> = mutableMapOf(),
) : BaseEventModel() {
    override val eventName = "funnel_action"

    override val toFirebaseParameters: Bundle
        get() = pageParameters(screenClass, screenName, pageName).apply {
            putString("action", action)
            putString("element", element)
            extras.forEach { (key, value) -> putString(key, value ?: "--") }
        }
}
