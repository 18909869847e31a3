package ch.cybeno.immoapp.domain.contact

/**
 * Which number was called; value goes into the tracking label.
 */
enum class ContactPhoneType(val value: String) {
    LANDLINE("landline"),
    MOBILE("mobile")
}
