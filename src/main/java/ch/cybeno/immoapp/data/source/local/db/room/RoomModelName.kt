package ch.cybeno.immoapp.data.source.local.db.room

/**
 * Table names of the app database
 */
object RoomModelName {
    // Table used for the user contact form
    const val USER_CONTACT_FORM = "UserContactForm"
}
