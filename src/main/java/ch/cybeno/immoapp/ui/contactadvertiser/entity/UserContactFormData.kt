package ch.cybeno.immoapp.ui.contactadvertiser.entity

/** Contains the unvalidated data for a contact form. */
data class UserContactFormData(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val message: String? = null,
    val phone: String? = null,

    val city: String? = null,
    val street: String? = null,
    val number: String? = null,
    val zip: String? = null
)
