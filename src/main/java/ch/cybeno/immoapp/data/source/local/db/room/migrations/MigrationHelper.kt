package ch.cybeno.immoapp.data.source.local.db.room.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds a table with new column definitions: each column is copied from the old table
 * (toExisting) or filled with a given value (toValue).
 */
object MigrationHelper {

    /** Column definition mapped to null: the value is copied from the old column of that name. */
    fun toExisting(columnDefinition: String): Pair<String, String?> = columnDefinition to null

    /** Column definition mapped to the value every row gets. */
    fun toValue(columnDefinition: String, value: String): Pair<String, String?> = columnDefinition to value

    fun alterTable(
        database: SupportSQLiteDatabase,
        tableName: String,
        fields: Map<String, String?>,
        tempTablePrimaryKeys: List<String>
    ) {
        val tempTableName = "${tableName}_temp"
        val columns = fields.keys.map { it.substringBefore(' ') }
        val selects = fields.map { (definition, value) -> if (value == null) definition.substringBefore(' ') else "?" }
        database.execSQL(
            "CREATE TABLE $tempTableName (${fields.keys.joinToString()}, " +
                "PRIMARY KEY(${tempTablePrimaryKeys.joinToString()}))"
        )
        database.execSQL(
            "INSERT INTO $tempTableName (${columns.joinToString()}) SELECT ${selects.joinToString()} FROM $tableName",
            fields.values.filterNotNull().toTypedArray()
        )
        database.execSQL("DROP TABLE $tableName")
        database.execSQL("ALTER TABLE $tempTableName RENAME TO $tableName")
    }
}
