/*
 * Sealed root of contact-form submission failures: a numeric type plus an optional message.
 */
package ch.cybeno.immoapp.domain.contact

sealed class SubmitContactFormFailure(val type: Int, val message: String? = null)
