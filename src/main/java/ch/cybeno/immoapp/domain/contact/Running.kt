/*
 * Declares Running as a singleton SubmitContactFormStatus carrying no data.
 */
package ch.cybeno.immoapp.domain.contact

object Running : SubmitContactFormStatus()
