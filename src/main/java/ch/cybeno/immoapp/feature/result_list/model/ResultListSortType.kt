package ch.cybeno.immoapp.feature.result_list.model

import ch.cybeno.common.hf.webservices.requestobjects.SearchOrderKey

enum class ResultListSortType (val searchOrderKey: SearchOrderKey) {
    PublicationAscending(SearchOrderKey.AGE),
    PriceAscending(SearchOrderKey.PRICE),
    AvailabilityAscending(SearchOrderKey.AVAILABLE_DATE);

    companion object {
        /**
         * Null when no entry maps to the key, since only three SearchOrderKey values are covered.
         */
        fun fromSearchOrderKey(key: SearchOrderKey): ResultListSortType? {
            return entries.firstOrNull { it.searchOrderKey == key }
        }
    }
}
