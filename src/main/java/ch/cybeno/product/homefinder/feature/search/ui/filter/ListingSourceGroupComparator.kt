/*
 * Orders (source, label) pairs by reducing each pair to one String key and comparing those keys
 * with compareValues. Portals use their paired label, while Any uses the shared SORT_AFTER_ALL
 * constant.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource

import java.util.Comparator

/**
 * Sort key:
 *  - [ListingSource.Any] ("All") first
 *  - [ListingSource.Portal]s alphabetically by their label.
 */
internal class ListingSourceGroupComparator : Comparator<Pair<ListingSource, String>> {
    /**
     * Only the keys are compared, so two portals with equal labels compare as equal.
     */
    override fun compare(a: Pair<ListingSource, String>, b: Pair<ListingSource, String>): Int =
        compareValues(a.sortKey(), b.sortKey())

    private fun Pair<ListingSource, String>.sortKey(): String {
        val source = this.first
        return when (source) {
            ListingSource.Any -> SORT_AFTER_ALL
            is ListingSource.Portal -> this.second
        }
    }
}

private const val SORT_AFTER_ALL = ""
