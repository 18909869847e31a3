package ch.cybeno.product.homefinder.feature.search.ui.filter

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource

/** Thin adapter for the default per-item lambda; always returns null. */
private object DefaultItemKey : (ListingSource?) -> Any? {
    /**
     * Ignores the item and returns null for every input.
     */
    override operator fun invoke(item: ListingSource?): Any? = null
}
