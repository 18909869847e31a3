/*
 * Empty sealed base type for the outcomes of a contact-form submission.
 */
package ch.cybeno.immoapp.domain.contact

sealed class SubmitContactFormStatus
