package ch.cybeno.product.homefinder.feature.search.ui.filter

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource

/** Thin adapter: invokes the shared onToggleValue for one source. */
internal class ToggleListingSourceAction(
    private val onToggleValue: (ListingSource) -> Unit,
    private val source: ListingSource
) : () -> Unit {
    /**
     * Binds one source, so each row gets its own callback with no arguments.
     */
    override operator fun invoke() = onToggleValue(source)
}
