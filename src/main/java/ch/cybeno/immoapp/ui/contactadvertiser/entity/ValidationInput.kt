/*
 * Groups an enquiry form's nullable contact, message and address fields with a buy flag into one
 * value.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.entity

data class ValidationInput(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val messageToSave: String?,
    val messageToSend: String?,
    val phone: String?,
    val city: String?,
    val street: String?,
    val number: String?,
    val zip: String?,
    val isBuy: Boolean
)
