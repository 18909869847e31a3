/*
 * Models three newsletter choices, each with its own Int code, and maps each to a nullable flag.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.entity

sealed class NewsletterStatus(val code: Int) {
    object NotAvailableToRegister : NewsletterStatus(0)
    object AvailableAndInterestedToRegister : NewsletterStatus(1)
    object AvailableToRegisterButNotInterested : NewsletterStatus(2)

    /**
     * Interested maps to true, not interested to false, and unavailable to null.
     */
    fun toEncodedValue(): Boolean? {
        return when (this) {
            is AvailableAndInterestedToRegister -> true
            is AvailableToRegisterButNotInterested -> false
            is NotAvailableToRegister -> null
        }
    }
}
