/*
 * Describes a screen or action by its screen, page, action, element and list names. Its default
 * methods copy those fields into the matching concrete event model. Implementers supply only the
 * properties and toEventModel. The methods that build screen-view and funnel events forward caller
 * extras. The element-view and filter-change builders take none. A null listName becomes "--" in
 * product events.
 */
package ch.cybeno.tracking.models

import ch.cybeno.tracking.models.custom.ElementViewEventModel
import ch.cybeno.tracking.models.custom.FilterChangeEventModel
import ch.cybeno.tracking.models.custom.FunnelActionEventModel

interface TrackingEvent {
    /**
     * Left to each implementer to choose which event model to return.
     */
    fun toEventModel(extras: Map<String, String> = mutableMapOf()): BaseEventModel

    val screenClass: String
    val screenName: String
    val pageName: String

    val action: String
    val element: String
    /**
     * Nullable because only the product click and impression builders read it, and they substitute
     * "--".
     */
    val listName: String?

    fun toScreenViewEventModel(extras: Map<String, String> = mutableMapOf()): ScreenViewEventModel {
        return ScreenViewEventModel(
            screenClass = screenClass,
            screenName = screenName,
            pageName = pageName,
            extras = extras
        )
    }

    fun toFunnelActionEventModel(extras: Map<String, String> = mutableMapOf()): FunnelActionEventModel {
        return FunnelActionEventModel(
            screenClass = screenClass,
            screenName = screenName,
            pageName = pageName,
            action = action,
            element = element,
            extras = extras
        )
    }

    /**
     * Takes no extras, so this event always carries only the five shared fields.
     */
    fun toElementViewEventModel(): ElementViewEventModel {
        return ElementViewEventModel(
            screenClass = screenClass,
            screenName = screenName,
            pageName = pageName,
            action = action,
            element = element
        )
    }

    fun toFilterChangeEventModel(): FilterChangeEventModel {
        return FilterChangeEventModel(
            screenClass = screenClass,
            screenName = screenName,
            pageName = pageName,
            action = action,
            element = element
        )
    }

    /**
     * itemData is passed through unchanged, with no checks on its keys or values.
     */
    fun toProductClickEventModel(itemData: Map<String, Any>): ProductClickEventModel {
        return ProductClickEventModel(
            screenClass = screenClass,
            screenName = screenName,
            pageName = pageName,
            listName = listName ?: "--",
            itemData = itemData
        )
    }

    fun toProductImpressionEventModel(impressions: List<Map<String, Any>>): ProductImpressionEventModel {
        return ProductImpressionEventModel(
            screenClass = screenClass,
            screenName = screenName,
            pageName = pageName,
            listName = listName ?: "--",
            impressions = impressions
        )
    }


}
