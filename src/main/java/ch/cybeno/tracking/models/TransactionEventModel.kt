/*
 * Purchase event made of the page keys, the transaction id, and an "items" array that always holds
 * exactly the one item passed in. That item's values are stringified, with null written as "--".
 */
package ch.cybeno.tracking.models

import android.os.Bundle

class TransactionEventModel(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val transactionId: String,
    private val item: Map<String, Any?>,
) : BaseEventModel() {
    override val eventName = "purchase"

    override val toFirebaseParameters: Bundle
        get() = pageParameters(screenClass, screenName, pageName).apply {
            putString("transaction_id", transactionId)
            putParcelableArray("items", arrayOf(itemBundle(item)))
        }
}
