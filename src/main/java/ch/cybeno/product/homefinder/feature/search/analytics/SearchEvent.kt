/*
 * Defines the search feature's analytics events: view events carrying a deal type or a subdomain,
 * and funnel events for expanding filters and tapping search. The funnel events flatten the
 * current filter list into extras. The private toExtras helper maps the deal type filter to "rent"
 * or "buy" and joins the property type id and subtype ids into one value.
 */
package ch.cybeno.product.homefinder.feature.search.analytics

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter
import ch.cybeno.shared.analytics.event.AnalyticsEvent
import ch.cybeno.shared.analytics.event.FunnelEvent
import ch.cybeno.shared.analytics.event.ViewEvent

sealed interface SearchEvent : AnalyticsEvent {
    /**
     * The deal type id is sent as null when no deal type is given.
     */
    data class DidView(val dealType: DealType?) :
        ViewEvent(extras = mapOf("deal_type" to dealType?.id)),
        SearchEvent

    data class DidExpandFilters(val searchFilters: List<SearchFilter>) :
        FunnelEvent(
            element = "extended search",
            extras = searchFilters.toExtras()
        ), SearchEvent

    data class DidTapSearch(val searchFilters: List<SearchFilter>) :
        FunnelEvent(element = "initial search", extras = searchFilters.toExtras()), SearchEvent

    data object DidViewSearchHistory : ViewEvent(subdomain = "locationandhistory"), SearchEvent
    data object DidViewPropertyType : ViewEvent(subdomain = "objecttype"), SearchEvent
    data object DidViewPropertySubtype : ViewEvent(subdomain = "objectsubtype"), SearchEvent
    data object DidViewAmenities : ViewEvent(subdomain = "amenities"), SearchEvent
    data object DidViewSupportedPortals : ViewEvent(subdomain = "sourceofad"), SearchEvent
}

/**
 * Both keys are always put, with null when the filter or selection is absent, so every funnel
 * event carries the same extras keys.
 */
private fun List<SearchFilter>.toExtras(): Map<String, String?> = buildMap {
	val dealTypeFilter = getFilter(DealTypeFilter::class)
	val dealType = when (dealTypeFilter?.value) {
		DealType.Rent -> "rent"

		DealType.Buy -> "buy"

		null -> null
	}

	put("deal_type", dealType)

	val propertyTypeFilter = getFilter(PropertyTypeFilter::class)
	val propertySubtypeFilter = getFilter(PropertySubtypeFilter::class)

	// Property type id first, followed by all selected subtype ids
	val propertyTypeIds = buildList {
		propertyTypeFilter?.value?.let {
			add(it.id)
		}

		propertySubtypeFilter?.values?.let {
			addAll(it.map { subtype -> subtype.id })
		}
	}

	if (propertyTypeIds.isNotEmpty()) {
		// For example, type id 1 with subtype ids 5 and 7 yields "1;5;7", and subtypes with no
		// type selected still yield their ids alone.
		put("property_type_id", propertyTypeIds.joinToString(";"))
	} else {
		put("property_type_id", null)
	}
}
