/*
 * Wraps a one-shot UI event: getIfNotProcessed returns it until processed() is called and null
 * after that, so a value redelivered to observers is handled only once.
 */
package ch.cybeno.immoapp.feature.result_list.ui

import ch.cybeno.immoapp.feature.result_list.model.ResultListSortType

class EventWrapper(
    private val event: Event
) {
    private var processed: Boolean = false

    interface Event {
        data object ShowSortTypeDialog: Event
        data class SortTypeChanged(val newSortType: ResultListSortType): Event
        data object ShowChangeFilters: Event
    }

    fun getIfNotProcessed(): Event? = if (processed) null else event

    fun processed() {
        processed = true
    }
}
