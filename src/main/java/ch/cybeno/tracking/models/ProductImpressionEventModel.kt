/*
 * List-view event made of the page keys, the list name, and one item Bundle per impression under
 * "items", in list order. An empty list still writes the key, holding an empty array.
 */
package ch.cybeno.tracking.models

import android.os.Bundle

class ProductImpressionEventModel(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val listName: String,
    private val impressions: List<Map<String, Any?>>,
) : BaseEventModel() {
    override val eventName = "view_item_list"

    override val toFirebaseParameters: Bundle
        get() = pageParameters(screenClass, screenName, pageName).apply {
            putString("item_list_name", listName)
            putParcelableArray("items", impressions.map { itemBundle(it) }.toTypedArray())
        }
}
