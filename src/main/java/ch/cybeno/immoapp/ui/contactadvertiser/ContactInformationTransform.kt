/*
 * Lets a flow builder feed its own collector from a container flow, unwrapping results so that
 * errors go to the view model.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation
import ch.cybeno.immoapp.domain.contact.ContactInformationContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ContactInformation>.transformContactInformation(
    flow: Flow<ContactInformationContainer>,
    model: ContactAdvertiserViewModel
) {
    // Suspends until the source flow completes.
    flow.collect(ContactInformationResponseCollector(this, model))
}
