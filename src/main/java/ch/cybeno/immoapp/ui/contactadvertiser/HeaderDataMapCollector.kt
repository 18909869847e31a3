/*
 * Forwards each upstream value to the wrapped header collector, cast to AdInformation and mapped
 * with mapToHeaderDataViewState, one emission per value.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToHeaderDataViewState
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState
import kotlinx.coroutines.flow.FlowCollector

class HeaderDataMapCollector<T>(
    private val collector: FlowCollector<HeaderDataViewState?>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException instead of being emitted.
        collector.emit((value as AdInformation).mapToHeaderDataViewState())
    }
}
