package ch.cybeno.product.homefinder.feature.search.ui.filter

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource

/**
 * Thin adapter for the LazyColumn contentType lambda: looks up the content type of the
 * item at the given index.
 */
private class ItemContentTypeLambda(
    private val contentType: (ListingSource) -> Any?,
    private val items: List<ListingSource>
) : (Int) -> Any? {
    /**
     * idx must lie in 0 until items.size. The type comes from the item, not from its position.
     */
    override operator fun invoke(idx: Int): Any? = contentType(items[idx])
}
