/*
 * Builds string-keyed property maps that describe screens, searches and ads for analytics events.
 * The search and ad helpers share one rent-or-buy mapping, where only the buy deal type gives
 * "buy" and any other value gives "rent". Item maps for impressions, views, clicks and
 * transactions all start from one private converter, and the detailed ad properties extend the
 * basic ad properties.
 */
package ch.cybeno.immoapp.utils

import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.immoapp.webservices.DealType

class TrackingHelper {

    /**
     * Return properties map with standard items only
     */
    @JvmOverloads
    fun getScreenViewProperties(dealType: Int? = null, searchType: String? = null): Map<String, String?> {
        val properties = mutableMapOf<String, String?>()
        // The process key is always present, holding null when no deal type is given, while
        // search_type is added only when non-null.
        properties["process"] = dealType?.let { getRentOrBuyProcess(it) }
        if (searchType != null) {
            properties["search_type"] = searchType
        }
        return properties
    }

    fun getExtraProperties(searchCriteria: SearchCriteria?): Map<String, String?> {
        val extraProperties = mutableMapOf<String, String?>()
        // A null search gives an empty map, not a map of null entries.
        if (searchCriteria == null) return extraProperties
        extraProperties["process"] = getRentOrBuyProcess(searchCriteria.dealType)
        // Root types come first, then specific types, all joined with semicolons. For example,
        // roots [1] and types [5, 7] give "1;5;7", and an empty join stores null.
        val list = ArrayList(searchCriteria.rootPropertyTypes)
        list.addAll(searchCriteria.propertyTypes)
        val joinToString = list.joinToString(";")
        if (joinToString.isNotEmpty()) {
            extraProperties["property_type_id"] = joinToString
        } else {
            extraProperties["property_type_id"] = null
        }
        return extraProperties
    }

    fun getExtraProperties(ad: AdBase): Map<String, String?> {

        val extraProperties = mutableMapOf<String, String?>()
        extraProperties["ad_id"] = "${ad.adId}"
        extraProperties["process"] = getRentOrBuyProcess(ad.dealTypeID)
        // The specific property type wins; otherwise the root type is recorded.
        if (ad.propertyTypeID != null) {
            extraProperties["property_type_id"] = "${ad.propertyTypeID}"
        } else {
            extraProperties["property_type_id"] = "${ad.rootPropertyTypeID}"
        }
        extraProperties["partner_name"] = ad.contactAdSiteName?.toString()
        return extraProperties
    }

    fun getExtraDetailedProperties(ad: AdBase): Map<String, String?> {
        val extraDetailedProperties = getExtraProperties(ad).toMutableMap()
        extraDetailedProperties["property_size"] = ad.area?.let { "$it" }
        extraDetailedProperties["property_price"] = ad.priceValue?.let { "$it" }
        return extraDetailedProperties
    }

    private fun getRentOrBuyProcess(dealType: Int): String {
        return if (dealType == DealType.Buy.value()) "buy" else "rent"
    }

    fun getProductImpressionItems(adItems: List<AdBase>, startingPosition: Int):List<Map<String, String?>> {
        return adItems.mapIndexed{ index, item ->
            val trackingItem = convertToTrackingItem(item)
            // The index is offset by startingPosition, so items 0 and 1 of a page starting at 20
            // get "20" and "21".
            trackingItem["index"] = "${index + startingPosition}"
            return@mapIndexed trackingItem
        }
    }

    fun getViewItem(ad: AdBase):Map<String, Any?> {
        return convertToTrackingItem(ad)
    }

    fun getProductClickItem(ad: AdBase): Map<String, String?> {
        return convertToTrackingItem(ad)
    }

    fun getTransactionItem(ad: AdBase): Map<String, String?> {
        val trackingItem = convertToTrackingItem(ad)
        trackingItem["quantity"] = "1"
        return trackingItem
    }

    private fun convertToTrackingItem(adItem: AdBase): MutableMap<String, String?> {
        // A missing title or site name becomes "--"; category and price are fixed for every ad.
        return mutableMapOf(
            "item_id" to "${adItem.adId}",
            "item_name" to (adItem.contactAdTitle ?: "--"),
            "item_category" to "property market",
            "item_variant" to getRentOrBuyProcess(adItem.dealTypeID),
            "item_brand" to (adItem.contactAdSiteName ?: "--"),
            "price" to "4.0",
        )
    }
}
