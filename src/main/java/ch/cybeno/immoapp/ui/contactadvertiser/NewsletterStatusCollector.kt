/*
 * Hands each NewsletterStatusContainer, together with the model instance, to a static handler on
 * ContactAdvertiserViewModel; nothing is emitted further.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.domain.contact.NewsletterStatusContainer
import kotlinx.coroutines.flow.FlowCollector

internal class NewsletterStatusCollector(
    private val model: ContactAdvertiserViewModel
) : FlowCollector<NewsletterStatusContainer> {

    override suspend fun emit(value: NewsletterStatusContainer) {
        ContactAdvertiserViewModel.`handleNewsletterPreference$handleResult`(value, model)
    }
}
