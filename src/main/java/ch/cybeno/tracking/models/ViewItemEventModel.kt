/*
 * Item-view event made of the page keys plus an "items" array holding the single given item;
 * unlike the list events, it writes no list name.
 */
package ch.cybeno.tracking.models

import android.os.Bundle

class ViewItemEventModel(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val item: Map<String, Any?>,
) : BaseEventModel() {
    override val eventName = "view_item"

    override val toFirebaseParameters: Bundle
        get() = pageParameters(screenClass, screenName, pageName).apply {
            putParcelableArray("items", arrayOf(itemBundle(item)))
        }
}
