package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class ListingSourceFilter(
    override val values: List<ListingSource>,
) : MultipleValueSearchFilter<ListingSource> {

    companion object {
        /**
         * If the ids are null or empty will add [ListingSource.Any] otherwise will map each id to ListingSource.Portal(id)
         */
        fun createFromIds(listingIds: List<Int>?): ListingSourceFilter {
            return ListingSourceFilter(
                if (!listingIds.isNullOrEmpty()) {
                    // Order and duplicates are kept, so ids [3, 3] give two Portal(3) entries.
                    listingIds.map { id -> ListingSource.Portal(id) }
                } else {
                    // A filter built here therefore never holds an empty values list.
                    listOf(ListingSource.Any)
                },
            )
        }
    }
}
