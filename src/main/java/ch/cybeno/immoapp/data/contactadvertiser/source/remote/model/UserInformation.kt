/*
 * Holds a user's contact details and message. Moshi maps each property to a capitalised JSON key.
 * Email, names, message and phone are required, and the four address fields are optional and null
 * by default.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter tells Moshi to use a generated adapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class UserInformation(
    @Json(name = "Email")
    var email: String,
    @Json(name = "FirstName")
    var firstName: String,
    @Json(name = "LastName")
    var lastName: String,
    @Json(name = "Message")
    var message: String,

    @Json(name = "PhoneNumber")
    var phoneNumber: String,

    @Json(name = "City")
    var city: String? = null,

    @Json(name = "Street")
    var street: String? = null,

    @Json(name = "StreetNumber")
    var streetNumber: String? = null,

    @Json(name = "Zip")
    var zip: String? = null
)
