package ch.cybeno.framework.adapter.viewholders

/**
 * Row model of the developer screen's "open an ad by id" entry.
 */
data class SelectSpecificAdId(val lastSelectedAdId: Int)

interface SelectSpecificAdIdViewHolderListener {
    fun onSelectedAdId(adId: Int)
}
