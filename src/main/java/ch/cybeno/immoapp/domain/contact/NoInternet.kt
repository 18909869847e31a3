/*
 * Declares NoInternet as a singleton SubmitContactFormFailure constructed with 1.
 */
package ch.cybeno.immoapp.domain.contact

object NoInternet : SubmitContactFormFailure(1)
