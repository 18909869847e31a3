/*
 * Item-selection event made of the page keys, the list name, and an "items" array holding one item
 * Bundle. With null item data the "items" key is left out entirely, and each read of the getter
 * builds a new Bundle.
 */
package ch.cybeno.tracking.models

import android.os.Bundle

class ProductClickEventModel(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val listName: String,
    private val itemData: Map<String, Any?>?,
) : BaseEventModel() {
    override val eventName = "select_item"

    override val toFirebaseParameters: Bundle
        get() = pageParameters(screenClass, screenName, pageName).apply {
            putString("item_list_name", listName)
            itemData?.let { putParcelableArray("items", arrayOf(itemBundle(it))) }
        }
}
