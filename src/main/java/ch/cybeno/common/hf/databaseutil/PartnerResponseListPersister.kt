/*
 * Stores a list of PartnerResponse in one string column as JSON text, using the default
 * kotlinx.serialization Json instance. Encoding and both decoding paths wrap the serializer in
 * runCatching, so any serialization failure becomes null instead of an exception.
 */
package ch.cybeno.common.hf.databaseutil

import ch.cybeno.common.hf.webservices.responseobjects.PartnerResponse
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.BaseDataType
import com.j256.ormlite.support.DatabaseResults
import java.sql.SQLException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PartnerResponseListPersister : BaseDataType(SqlType.STRING, arrayOf<Class<*>>(List::class.java)) {

    private val jsonParser = Json

    override fun javaToSqlArg(fieldType: FieldType, javaObject: Any?): Any? {
        // Only the List type can be checked at runtime, so a list holding other element types
        // fails inside the encoder and is caught, giving null.
        val value = javaObject as? List<PartnerResponse> ?: return null
        return runCatching {
            jsonParser.encodeToString<List<PartnerResponse>>(value)
        }.getOrNull()
    }

    override fun sqlArgToJava(fieldType: FieldType, sqlArg: Any?, columnPos: Int): Any? {
        val jsonString = sqlArg as? String ?: return null
        return runCatching<List<*>?> {
            // Malformed JSON, or JSON that does not match PartnerResponse, decodes to null, so a
            // bad column reads as a missing list rather than failing the query.
            jsonParser.decodeFromString<List<PartnerResponse>>(jsonString)
        }.getOrNull()
    }

    override fun parseDefaultString(fieldType: FieldType?, defaultString: String?): Any? {
        val jsonString = defaultString ?: return null
        return runCatching {
            jsonParser.decodeFromString<List<PartnerResponse>>(jsonString)
        }.getOrNull()
    }

    @Throws(SQLException::class)
    override fun resultToSqlArg(fieldType: FieldType, results: DatabaseResults, columnPos: Int): Any? {
        // Returns the raw JSON text, which sqlArgToJava decodes afterwards.
        return results.getString(columnPos)
    }

    companion object {
        @JvmStatic
        val singleton = PartnerResponseListPersister()
    }
}
