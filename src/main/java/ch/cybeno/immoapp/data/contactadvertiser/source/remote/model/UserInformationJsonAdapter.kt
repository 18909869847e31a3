/*
 * Converts UserInformation to and from a JSON object with capitalised keys. fromJson reads keys in
 * any order into local variables and records in a bit mask which of the four optional keys
 * appeared. It then checks the five required values and builds the object. If every optional key
 * appeared, it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * looked up by reflection and cached. toJson writes all nine keys in one fixed order.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class UserInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInformation>() {

    /**
     * Each name's index is the number matched in fromJson's when, so reordering this list changes
     * which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Email", "FirstName",
        "LastName", "Message", "PhoneNumber", "City", "Street", "StreetNumber", "Zip")

    /**
     * Shared by the five non-null properties; the last argument is only the name Moshi reports in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    /**
     * Stays null until the defaults constructor is first needed. First calls made at the same time
     * on several threads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<UserInformation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserInformation)"

    /**
     * Throws when a required key is missing or holds JSON null; an explicit null for an optional
     * key is accepted.
     */
    override fun fromJson(reader: JsonReader): UserInformation {
        reader.beginObject()
        var email: String? = null
        // Bits of optional properties that were absent from the JSON
        var mask0 = -1
        var firstName: String? = null
        var lastName: String? = null
        var message: String? = null
        var phoneNumber: String? = null

        var city: String? = null
        var street: String? = null
        var streetNumber: String? = null
        var zip: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so unknown keys and their values are
            // skipped rather than causing a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw unexpectedNull("email", "Email", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw unexpectedNull("firstName", "FirstName", reader)
                    }
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw unexpectedNull("lastName", "LastName", reader)
                    }
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw unexpectedNull("message", "Message", reader)
                    }
                }
                4 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw unexpectedNull("phoneNumber", "PhoneNumber", reader)
                    }
                }
                5 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    // Bit 5 matches City's position among the constructor parameters. Clearing it
                    // records that the value came from JSON, even when that value was null.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        // Required values are checked only after the whole object is read, so a missing one is
        // reported at the end of the object.
        reader.endObject()

        // All optional properties were present, so no defaults are needed
        if (mask0 == -481) {
            // Example: -1 with bits 0x20, 0x40, 0x80 and 0x100 cleared is -1 and not 0x1E0, which
            // is -481. If only City was present, mask0 is -33, this test fails and the reflective
            // path below runs.
            return UserInformation(
                email = email ?: throw missingProperty("email", "Email", reader),
                firstName = firstName ?: throw missingProperty("firstName", "FirstName", reader),
                lastName = lastName ?: throw missingProperty("lastName", "LastName", reader),
                message = message ?: throw missingProperty("message", "Message", reader),

                phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "PhoneNumber",
                    reader),
                city = city,
                street = street,
                streetNumber = streetNumber,
                zip = zip
            )
        }

        // Uses the synthetic defaults constructor so absent optional properties get their defaults
        val localConstructor: Constructor<UserInformation> = this.constructorRef
            ?: UserInformation::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The synthetic constructor takes the nine values, then mask0, then a marker passed as
        // null. Each set bit for a parameter with a default makes it use that default. With mask0
        // -33, street, streetNumber and zip become null while city keeps the value read. Bits 0 to
        // 4 stay set, but those parameters have no defaults, so they take the values passed.
        return localConstructor.newInstance(
            email ?: throw missingProperty("email", "Email", reader),
            firstName ?: throw missingProperty("firstName", "FirstName", reader),
            lastName ?: throw missingProperty("lastName", "LastName", reader),
            message ?: throw missingProperty("message", "Message", reader),
            phoneNumber ?: throw missingProperty("phoneNumber", "PhoneNumber", reader),
            city,
            street,
            streetNumber,
            zip,
            mask0,
            null
        )
    }

    /**
     * A null value is refused here; wrapping this adapter with nullSafe() handles null before this
     * method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: UserInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("LastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)

        // Optional properties go through the nullable adapter, so a null city is handed to the
        // writer as null instead of failing.
        writer.name("City")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("Street")
        nullableStringAdapter.toJson(writer, value_.street)

        writer.name("StreetNumber")
        nullableStringAdapter.toJson(writer, value_.streetNumber)

        writer.name("Zip")
        nullableStringAdapter.toJson(writer, value_.zip)

        writer.endObject()
    }
}
