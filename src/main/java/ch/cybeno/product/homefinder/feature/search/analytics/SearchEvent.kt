package ch.cybeno.product.homefinder.feature.search.analytics

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.shared.analytics.event.AnalyticsEvent
import ch.cybeno.shared.analytics.event.FunnelEvent
import ch.cybeno.shared.analytics.event.ViewEvent

sealed interface SearchEvent : AnalyticsEvent {
    /**
     * When no deal type is chosen, deal_type is still sent, with a null value.
     */
    data class DidView(val dealType: DealType?) :
        ViewEvent(extras = mapOf("deal_type" to dealType?.id)),
        SearchEvent

    /**
     * Same extras as DidTapSearch; only the type string tells an expanded search from an initial
     * one.
     */
    data class DidExpandFilters(val searchFilters: List<SearchFilter>) :
        FunnelEvent(
            type = "extended search",
            extras = searchFilters.toExtras()
        ), SearchEvent

    data class DidTapSearch(val searchFilters: List<SearchFilter>) :
        FunnelEvent(type = "initial search", extras = searchFilters.toExtras()), SearchEvent

    /**
     * These path strings are sent as-is, so renaming one changes the reported screen path.
     */
    data object DidViewSearchHistory : ViewEvent(path = "locationandhistory"), SearchEvent
    data object DidViewPropertyType : ViewEvent(path = "objecttype"), SearchEvent
    data object DidViewPropertySubtype : ViewEvent(path = "objectsubtype"), SearchEvent
    data object DidViewAmenities : ViewEvent(path = "amenities"), SearchEvent
    data object DidViewSupportedPortals : ViewEvent(path = "sourceofad"), SearchEvent
}
