/*
 * Pairs a newsletter status result with the ad id it was loaded for.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.data.source.result.Result
import ch.cybeno.immoapp.ui.contactadvertiser.entity.NewsletterStatus

data class NewsletterStatusContainer(
    val adId: Int,
    val result: Result<NewsletterStatus>
)
