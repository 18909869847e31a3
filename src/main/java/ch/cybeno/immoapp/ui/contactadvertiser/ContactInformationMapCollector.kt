/*
 * Adapts a downstream collector so each upstream AdInformation is replaced by the contact
 * information looked up for its id, one emission per value.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.domain.contact.ContactInformationContainer
import ch.cybeno.immoapp.domain.contact.GetContactInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import kotlinx.coroutines.flow.FlowCollector

class ContactInformationMapCollector<T>(
    private val collector: FlowCollector<ContactInformationContainer>,
    private val getContactInformation: GetContactInformation
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The cast is checked at runtime, so a value that is not AdInformation throws
        // ClassCastException here.
        collector.emit(getContactInformation((value as AdInformation).id))
    }
}
