/*
 * Room table row for the user's contact form: email, names and phone are required; message and
 * address parts are optional.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ch.cybeno.immoapp.data.source.local.db.room.RoomModelName

/**
 * primaryKey defaults to 0, so rows built without an explicit key all share one key.
 */
@Entity(tableName = RoomModelName.USER_CONTACT_FORM)
data class UserContactFormRoomModel(
    val email: String,
    val firstName: String,
    val lastName: String,
    val message: String? = null,
    val phoneNumber: String,
    val city: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val zip: String? = null,
    @PrimaryKey val primaryKey: Int = 0,
)
