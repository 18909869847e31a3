/*
 * Filter-change event with the same keys as ElementViewEventModel (page keys, action, element); it
 * differs only in the event name it reports.
 */
package ch.cybeno.tracking.models.custom

import android.os.Bundle
import ch.cybeno.tracking.models.BaseEventModel
import ch.cybeno.tracking.models.pageParameters

class FilterChangeEventModel(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val action: String,
    private val element: String,
) : BaseEventModel() {
    override val eventName = "filter_change"

    override val toFirebaseParameters: Bundle
        get() = pageParameters(screenClass, screenName, pageName).apply {
            putString("action", action)
            putString("element", element)
        }
}
