/*
 * Wraps a Flow of AdBase as a cold Flow of AdInformation that maps values through
 * AdInformationCollector.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps {@link AdBase} model into {@link AdInformation}.
 */
internal class AdInformationFlow(
    private val source: Flow<AdBase>
) : Flow<AdInformation> {

    /**
     * Each call subscribes to the source again, and source or mapping exceptions reach this
     * caller.
     */
    override suspend fun collect(collector: FlowCollector<AdInformation>) {
        source.collect(AdInformationCollector(collector))
    }
}
