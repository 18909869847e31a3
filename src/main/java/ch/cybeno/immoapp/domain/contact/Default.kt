/*
 * Declares Default as a singleton SubmitContactFormFailure constructed with 0.
 */
package ch.cybeno.immoapp.domain.contact

object Default : SubmitContactFormFailure(0)
