/*
 * Maps a lazy-list index to a key by applying key to that item of the captured list.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource

/** Thin adapter for the key-per-item lambda. */
private class ItemKeyLambda(
    private val key: (ListingSource) -> Any?,
    private val items: List<ListingSource>
) : (Int) -> Any? {
    /**
     * idx must lie within items.
     */
    override operator fun invoke(idx: Int): Any? = key(items[idx])
}
