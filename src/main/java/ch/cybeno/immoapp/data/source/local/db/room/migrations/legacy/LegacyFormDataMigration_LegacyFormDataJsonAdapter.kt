/*
 * Reads and writes a LegacyFormData as a JSON object with nine capitalized string keys, each of
 * which may be absent or null. fromJson walks the object's members and matches each name against
 * the options table by index. It reads every value through one nullable-string adapter and builds
 * the record only after the object closes. toJson writes all nine keys in the same fixed order,
 * whatever their values.
 */
package ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy

import ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy.LegacyFormDataMigration.LegacyFormData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegacyFormDataMigration_LegacyFormDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LegacyFormData>() {
  /**
   * Order matters: selectName returns the index into this list, and the branches in fromJson
   * expect 0 for Email through 8 for Zip, so a new key must be appended here and given a matching
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Email", "FullName", "FirstName",
      "LastName", "PhoneNumber", "City", "Street", "StreetNumber", "Zip")

  /**
   * Shared by all nine fields; being typed String?, it yields null for a JSON null instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("LegacyFormDataMigration.LegacyFormData").append(')') }

  public override fun fromJson(reader: JsonReader): LegacyFormData {
    // Each field starts null, so a key missing from the JSON leaves that property null, and a
    // repeated key keeps its last value.
    var email: String? = null
    var fullName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var city: String? = null
    var street: String? = null
    var streetNumber: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is exact and case-sensitive: "Zip" selects 8, while "zip" gives -1 and is
      // skipped.
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> fullName = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> street = nullableStringAdapter.fromJson(reader)
        7 -> streetNumber = nullableStringAdapter.fromJson(reader)
        8 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the reader stands at the next member,
          // whatever shape the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LegacyFormData(
        email = email,
        fullName = fullName,
        firstName = firstName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        city = city,
        street = street,
        streetNumber = streetNumber,
        zip = zip
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LegacyFormData?) {
    // Top-level null is rejected here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties go through the nullable adapter as JSON null, and per Moshi's JsonWriter the
    // key is then dropped unless the writer has serializeNulls enabled.
    writer.name("Email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("FullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("FirstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("LastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("PhoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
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
