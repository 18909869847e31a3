/*
 * Asks LoadNewsletterPreference for the newsletter status of an email address on one ad,
 * identified by the ad's id.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.domain.contact.LoadNewsletterPreference
import ch.cybeno.immoapp.domain.contact.NewsletterStatusContainer
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation

internal suspend fun loadNewsletterStatus(
    preference: LoadNewsletterPreference,
    email: String,
    information: AdInformation
): NewsletterStatusContainer {
    return preference.invoke(email, information.id)
}
