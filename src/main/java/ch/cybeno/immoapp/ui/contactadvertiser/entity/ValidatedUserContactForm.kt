package ch.cybeno.immoapp.ui.contactadvertiser.entity

/** Contains the validated data for the contact form. */
data class ValidatedUserContactForm(
    val email: String,
    val firstName: String,
    val lastName: String,
    val messageToSave: String?,
    val messageToSend: String,
    val phone: String,
    val city: String?,
    val street: String?,
    val number: String?,
    val zip: String?
)
