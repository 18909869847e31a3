/*
 * Stores a List<String> in one string column by joining the items with a comma and a space, and
 * splits the stored text on that same separator to read it back.
 */
package ch.cybeno.common.hf.databaseutil

import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.BaseDataType
import com.j256.ormlite.support.DatabaseResults
import java.sql.SQLException

/**
 * An item that itself contains ", " is split apart on reading: ["a, b"] is read back as ["a",
 * "b"]. An empty list is stored as "" and read back as [""].
 */
private const val SEPARATOR = ", "

class StringListPersister : BaseDataType(SqlType.STRING, arrayOf<Class<*>>(List::class.java)) {
    override fun javaToSqlArg(fieldType: FieldType, javaObject: Any?): Any? = (javaObject as? List<String>)?.joinToString(SEPARATOR)

    override fun sqlArgToJava(fieldType: FieldType, sqlArg: Any?, columnPos: Int): Any? = (sqlArg as? String)?.split(SEPARATOR)

    override fun parseDefaultString(fieldType: FieldType?, defaultString: String?): Any? = defaultString?.split(SEPARATOR)

    @Throws(SQLException::class)
    override fun resultToSqlArg(fieldType: FieldType, results: DatabaseResults, columnPos: Int): Any? {
        return results.getString(columnPos)
    }

    companion object {
        @JvmStatic
        val singleton =
            StringListPersister()
    }
}
