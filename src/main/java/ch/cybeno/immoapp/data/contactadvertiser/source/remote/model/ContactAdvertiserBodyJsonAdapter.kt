/*
 * Reads and writes ContactAdvertiserBody as a JSON object with the keys Type, AdId,
 * UserInformation and NewsletterDOI. The field adapters are fetched from Moshi once, at
 * construction. Reading collects each key into a nullable local, skips unknown keys, then builds
 * the body. It throws if Type, AdId or UserInformation is missing or null, while NewsletterDOI may
 * be absent or null. Writing emits all four keys in that fixed order.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactAdvertiserBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ContactAdvertiserBody>() {
    /**
     * The order of these names defines the indexes 0 to 3 that selectName returns and that the
     * branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("Type", "AdId", "UserInformation", "NewsletterDOI")
    
    /**
     * One Int adapter serves both Type and AdId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
    private val userInformationAdapter: JsonAdapter<UserInformation> =
            moshi.adapter(UserInformation::class.java, emptySet(), "userInformation")
    /**
     * The boxed Boolean class is used so that a JSON null can pass through for the optional
     * NewsletterDOI.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "newsletterDOI")
    
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ContactAdvertiserBody").append(')')
    }
    
    override fun fromJson(reader: JsonReader): ContactAdvertiserBody {
        var type: Int? = null
        var adId: Int? = null
        var userInformation: UserInformation? = null
        var newsletterDOI: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch simply reassigns its local, so if a key appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a required key fails at once, naming both the Kotlin
            // property and the JSON key.
            type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
        }
        1 -> {
            adId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "AdId", reader)
        }
        2 -> {
            userInformation =
                    userInformationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("userInformation", "UserInformation", reader)
        }
        3 -> {
            newsletterDOI = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it
            reader.skipName()
            // skipValue discards the whole value, including any nested object or array.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in order. For example, {"Type":1,"AdId":2} fails on
    // userInformation, while a missing NewsletterDOI just stays null.
    return ContactAdvertiserBody(
          type = type ?: throw Util.missingProperty("type", "Type", reader),
          adId = adId ?: throw Util.missingProperty("adId", "AdId", reader),
          userInformation = userInformation ?: throw Util.missingProperty("userInformation",
              "UserInformation", reader),
          newsletterDOI = newsletterDOI
      )
    }
    
    override fun toJson(writer: JsonWriter, value: ContactAdvertiserBody?) {
        // A null body is rejected, and the message says how to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        intAdapter.toJson(writer, value.type)
        writer.name("AdId")
        intAdapter.toJson(writer, value.adId)
        writer.name("UserInformation")
        userInformationAdapter.toJson(writer, value.userInformation)
        // The NewsletterDOI name is written for every body, and a null value is handed to the
        // nullable adapter rather than skipped here.
        writer.name("NewsletterDOI")
        nullableBooleanAdapter.toJson(writer, value.newsletterDOI)
        writer.endObject()
    }
}
