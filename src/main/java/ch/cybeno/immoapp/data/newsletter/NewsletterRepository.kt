/*
 * Contract for fetching an email's newsletter preference as an integer.
 */
package ch.cybeno.immoapp.data.newsletter

interface NewsletterRepository {
    suspend fun loadNewsletterPreference(email: String?): Int
}
