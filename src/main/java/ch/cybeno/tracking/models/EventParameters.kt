/*
 * Bundle builders shared by the event models: the page keys the models start from, and one item
 * whose values all become strings, with null written as "--".
 */
package ch.cybeno.tracking.models

import android.os.Bundle

internal fun pageParameters(screenClass: String, screenName: String, pageName: String) = Bundle().apply {
    putString("screen_class", screenClass)
    putString("screen_name", screenName)
    putString("pv_name", pageName)
}

internal fun itemBundle(item: Map<String, Any?>) = Bundle().apply {
    item.forEach { (key, value) -> putString(key, value?.toString() ?: "--") }
}
