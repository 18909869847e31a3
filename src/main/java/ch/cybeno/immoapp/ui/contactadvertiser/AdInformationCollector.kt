/*
 * Adapts an AdInformation collector to accept AdBase values, converting each one with
 * mapToAdInformation before passing it downstream.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToAdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see AdInformationFlow
 */
internal class AdInformationCollector(
    private val collector: FlowCollector<AdInformation>
) : FlowCollector<AdBase> {

    /**
     * Each upstream value produces exactly one downstream emit, in the same order.
     */
    override suspend fun emit(value: AdBase) {
        val information = value.mapToAdInformation()
        collector.emit(information)
    }
}
