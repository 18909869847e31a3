/*
 * Stores a LatLongCoordinate in one string column as latitude and longitude joined by an
 * underscore, and parses that text back. ORMLite reads the raw column text through resultToSqlArg,
 * then turns it into an object with sqlArgToJava.
 */
package ch.cybeno.common.hf.databaseutil

import ch.cybeno.framework.webservices.models.LatLongCoordinate
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.BaseDataType
import com.j256.ormlite.support.DatabaseResults
import java.sql.SQLException

class LatLongCoordinatesPersister : BaseDataType(
    SqlType.STRING, arrayOf<Class<*>>(LatLongCoordinate::class.java)
) {
    override fun javaToSqlArg(fieldType: FieldType, javaObject: Any?): Any? {
        val coordinates = javaObject as? LatLongCoordinate ?: return null
        val latitude = coordinates.latitude
        val longitude = coordinates.longitude
        // For latitude 47.37 and longitude 8.54 the stored text is "47.37_8.54"; a minus sign
        // survives because only the underscore separates the two numbers.
        return "${latitude}_${longitude}"
    }

    override fun sqlArgToJava(fieldType: FieldType, sqlArg: Any?, columnPos: Int): Any? = (sqlArg as? String)?.creteLatLngFromString()

    override fun parseDefaultString(fieldType: FieldType?, defaultString: String?): Any? = (defaultString?.creteLatLngFromString())

    @Throws(SQLException::class)
    override fun resultToSqlArg(fieldType: FieldType, results: DatabaseResults, columnPos: Int): Any? {
        return results.getString(columnPos)
    }

    private fun String.creteLatLngFromString(): LatLongCoordinate? {
        val parts = split("_")
        // Text whose first two parts are not numbers yields null instead of throwing; parts after
        // the second are ignored, so "1_2_3" reads as (1.0, 2.0).
        val latitude = parts.getOrNull(0)?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(1)?.toDoubleOrNull() ?: return null
        return LatLongCoordinate(
            latitude = latitude,
            longitude = longitude
        )
    }

    companion object {
        @JvmStatic
        val singleton =
            LatLongCoordinatesPersister()
    }
}
