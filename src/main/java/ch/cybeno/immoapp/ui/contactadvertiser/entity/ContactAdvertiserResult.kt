/*
 * Enumerates the contact flow's states, from idle through errors to sent.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.entity

enum class ContactAdvertiserResult {
    Idle,
    Loading,
    NetworkError,
    DefaultError,
    FormValidationError,
    ShowContactForm,
    ShowContactSent,
}
