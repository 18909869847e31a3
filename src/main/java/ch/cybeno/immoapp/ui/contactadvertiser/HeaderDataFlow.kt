/*
 * Turns a stream of ad information into header view states, mapping each value only when the
 * downstream collects.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the given upstream Flow to the [HeaderDataViewState]
 */
class HeaderDataFlow(
    private val upstream: Flow<AdInformation>
) : Flow<HeaderDataViewState?> {

    override suspend fun collect(collector: FlowCollector<HeaderDataViewState?>) {
        // Each call collects the upstream anew, and nothing is cached between collectors.
        upstream.collect(HeaderDataMapCollector(collector))
    }
}
