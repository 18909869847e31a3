/*
 * Unpacks each ContactInformationContainer result, so only successful ContactInformation values
 * reach the downstream collector, while failures are reported to the ContactAdvertiserViewModel
 * with the container's ad id.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation
import ch.cybeno.immoapp.data.source.result.Error
import ch.cybeno.immoapp.data.source.result.NoInternet
import ch.cybeno.immoapp.data.source.result.Success
import ch.cybeno.immoapp.domain.contact.ContactInformationContainer
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInformationResponseCollector(
    private val collector: FlowCollector<ContactInformation>,
    private val model: ContactAdvertiserViewModel
) : FlowCollector<ContactInformationContainer> {

    override suspend fun emit(value: ContactInformationContainer) {
        // An Error result emits nothing, so downstream collection simply receives no value for
        // that container.
        when (val result = value.result) {
            is Success -> collector.emit(result.value)
            is Error -> {
                // Only a failure equal to NoInternet goes to onNetworkError; every other failure
                // takes onDefaultError.
                if (result.failure == NoInternet) {
                    model.onNetworkError(value.adId)
                } else {
                    model.onDefaultError(value.adId)
                }
            }
        }
    }
}
