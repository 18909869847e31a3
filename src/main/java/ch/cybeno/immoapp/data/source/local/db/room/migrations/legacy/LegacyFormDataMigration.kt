/*
 * Moves a legacy contact form, stored as Base64-encoded JSON in an old shared preferences file,
 * into the contact form table, then deletes that file. getLegacyFormData reads, decodes and parses
 * the form, and yields null if any step finds nothing. toContentValues and buildFullName map its
 * fields to columns, and insertSafely writes them only when values exist. migrate runs these steps
 * in order and catches any Exception.
 */
package ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log

import androidx.sqlite.db.SupportSQLiteDatabase

import ch.cybeno.immoapp.data.source.local.db.room.RoomModelName.USER_CONTACT_FORM

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Moves the contact form data stored in the legacy shared preferences into the Room database
 * and removes the legacy shared preferences afterwards.
 */
class LegacyFormDataMigration @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi
) {

    /**
     * Deletion follows the insert, so the legacy file is kept if the insert throws. Because errors
     * are swallowed here, LegacyDataMigrator still marks the migration done afterwards.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            insertSafely(database, toContentValues(getLegacyFormData()))
            removeLegacyPreferences()
        } catch (e: Exception) {
            Log.w(this::class.simpleName, "Cannot migrate legacy form data", e)
        }
    }

    /**
     * Insert if we have data, mean we have the legacy data
     */
    private fun insertSafely(database: SupportSQLiteDatabase, contentValues: ContentValues?) {
        if (contentValues != null) {
            // this is the value of SQLiteDatabase.CONFLICT_IGNORE
            val conflictResolver = 4
            database.insert(USER_CONTACT_FORM, conflictResolver, contentValues)
        }
    }

    private fun toContentValues(legacyFormData: LegacyFormData?): ContentValues? = legacyFormData?.let {
        val values = ContentValues()
        putIfNotNull(values, "email", it.email)
        // The table has firstName and lastName (NOT NULL); a full name is split as the 1 to 2 migration does.
        val names = buildFullName(it)?.split(" ")?.takeIf { parts -> parts.size == 2 }
        // Example: with FirstName and LastName null and FullName "First Last", the split gives
        // ["First", "Last"] and fills both columns. A one-word or three-word name fails the size
        // check, so both columns become empty strings.
        values.put("firstName", it.firstName ?: names?.first() ?: "")
        // If only FirstName is stored and there is no FullName, buildFullName returns null, so
        // lastName becomes an empty string.
        values.put("lastName", it.lastName ?: names?.last() ?: "")
        putIfNotNull(values, "phoneNumber", it.phoneNumber)
        putIfNotNull(values, "city", it.city)
        putIfNotNull(values, "street", it.street)
        putIfNotNull(values, "streetNumber", it.streetNumber)
        putIfNotNull(values, "zip", it.zip)
        // A fixed key keeps the migrated form to one row; under conflict ignore, an existing row
        // at key 0 makes this insert a no-op.
        values.put("primaryKey", 0)
        values
    }

    /**
     * An explicit FullName wins; otherwise both parts must be present, and they are joined with
     * one space.
     */
    private fun buildFullName(legacyFormData: LegacyFormData) = when {
        legacyFormData.fullName != null -> legacyFormData.fullName
        legacyFormData.firstName != null && legacyFormData.lastName != null -> "${legacyFormData.firstName} ${legacyFormData.lastName}"
        else -> null
    }

    /**
     * Moshi codegen maps the capitalised JSON keys; every property is nullable, so absent keys
     * parse as null.
     */
    @JsonClass(generateAdapter = true)
    data class LegacyFormData(
        @Json(name = "Email")
        val email: String?,
        @Json(name = "FullName")
        val fullName: String?,
        @Json(name = "FirstName")
        val firstName: String?,
        @Json(name = "LastName")
        val lastName: String?,
        @Json(name = "PhoneNumber")
        val phoneNumber: String?,
        @Json(name = "City")
        val city: String?,
        @Json(name = "Street")
        val street: String?,
        @Json(name = "StreetNumber")
        val streetNumber: String?,
        @Json(name = "Zip")
        val zip: String?
    )

    /**
     * Returns null when the preference is missing. Invalid Base64 or malformed JSON throws
     * instead, and migrate catches it.
     */
    private fun getLegacyFormData() = getSharedPreferences()
        .let { sp -> getUserInformation(sp) }
        .let { userInformationPlainText -> decodeFromBase64(userInformationPlainText) }
        .let { decodedJson -> decodedJson.toLegacyFormData() }

    private fun putIfNotNull(values: ContentValues, key: String, value: String?) {
        value?.let { values.put(key, it) }
    }

    private fun getSharedPreferences() = context.getSharedPreferences(
        LEGACY_SHARED_PREFERENCES_CONTACT_ADVERTISER,
        Context.MODE_PRIVATE
    )

    /**
     * deleteSharedPreferences removes the whole file, including any other keys it held.
     */
    private fun removeLegacyPreferences() = context.deleteSharedPreferences(LEGACY_SHARED_PREFERENCES_CONTACT_ADVERTISER)

    private fun getUserInformation(preferences: SharedPreferences?) =
        preferences?.getString(LEGACY_SHARED_PREFERENCES_PREFERENCES_KEY_USER_INFORMATION, null)

    /**
     * Decodes with Base64.DEFAULT, then reads the bytes as UTF-8 JSON text.
     */
    private fun decodeFromBase64(encoded: String?): String? = encoded?.let {
        String(Base64.decode(encoded, Base64.DEFAULT), charset("UTF-8"))
    }

    private fun String?.toLegacyFormData(): LegacyFormData? = this?.let {
        val adapter: JsonAdapter<LegacyFormData> = moshi.adapter(LegacyFormData::class.java)
        adapter.fromJson(it)
    }

    companion object {
        private const val LEGACY_SHARED_PREFERENCES_CONTACT_ADVERTISER = "ch.cybeno.homefinder.contactadvertiserdata"
        private const val LEGACY_SHARED_PREFERENCES_PREFERENCES_KEY_USER_INFORMATION =
            "ch.cybeno.homefinder.userinformation"
    }
}
