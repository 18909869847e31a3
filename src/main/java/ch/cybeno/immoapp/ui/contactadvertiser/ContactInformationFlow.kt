package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.domain.contact.ContactInformationContainer
import ch.cybeno.immoapp.domain.contact.GetContactInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [AdInformation] of the upstream Flow to its contact information, looked up by the ad id
 */
class ContactInformationFlow(
    private val upstream: Flow<AdInformation>,
    private val getContactInformation: GetContactInformation
) : Flow<ContactInformationContainer?> {

    /**
     * Each collect runs upstream again and looks up one ad at a time, in order. A failed lookup
     * ends the collection with its exception.
     */
    override suspend fun collect(collector: FlowCollector<ContactInformationContainer?>) {
        upstream.collect(ContactInformationMapCollector(collector, getContactInformation))
    }
}
