/*
 * Migrates the UserContactForm table from schema 1 to 2 and fills the non-null firstName and
 * lastName columns. It reads only the first row and takes the names from existing firstName and
 * lastName columns, or else by splitting a fullName column. It closes the cursor, then rebuilds
 * the table through MigrationHelper.alterTable. The two names go in through toValue, and the other
 * columns are listed through toExisting.
 */
package ch.cybeno.immoapp.data.source.local.db.room.migrations.version1to2

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ch.cybeno.immoapp.data.source.local.db.room.migrations.MigrationHelper

class MigrationUserContactForm1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With LIMIT 1, only the first row is consulted, so the names derived from it are the only
        // ones passed to alterTable.
        val cursor: Cursor = database.query("SELECT * FROM UserContactForm LIMIT 1")
        val firstName: String
        val lastName: String
        if (cursor.moveToFirst()) {
            val fullNameIndex = cursor.getColumnIndex("fullName")
            // An index of -1 means there is no fullName column, so both names are read from their
            // own columns.
            if (fullNameIndex == -1) {
                val firstNameIndex = cursor.getColumnIndex("firstName")
                val lastNameIndex = cursor.getColumnIndex("lastName")
                firstName = cursor.getString(firstNameIndex)
                lastName = cursor.getString(lastNameIndex)
            } else {
                val fullName = cursor.getString(fullNameIndex)
                val fullNameSplit = fullName.split(" ")
                // The name is split on a single space: "First Last" gives two parts. "A B C" gives
                // three parts and a bare "A" gives one, and in both cases the names fall back to
                // empty strings.
                if (fullNameSplit.size == 2) {
                    firstName = fullNameSplit.first()
                    lastName = fullNameSplit.last()
                } else {
                    firstName = ""
                    lastName = ""
                }
            }
        } else {
            // With an empty table, empty strings still satisfy the NOT NULL declarations below.
            firstName = ""
            lastName = ""
        }
        cursor.close()
        MigrationHelper.alterTable(
            database = database,
            tableName = "UserContactForm",
            fields = mapOf(
                MigrationHelper.toExisting("zip TEXT"),
                MigrationHelper.toValue("firstName TEXT NOT NULL", firstName),
                MigrationHelper.toValue("lastName TEXT NOT NULL", lastName),
                MigrationHelper.toExisting("phoneNumber TEXT NOT NULL"),
                MigrationHelper.toExisting("city TEXT"),
                MigrationHelper.toExisting("streetNumber TEXT"),
                MigrationHelper.toExisting("street TEXT"),
                MigrationHelper.toExisting("message TEXT"),
                MigrationHelper.toExisting("email TEXT NOT NULL"),
                MigrationHelper.toExisting("primaryKey INTEGER NOT NULL")
            ),
            tempTablePrimaryKeys = listOf("primaryKey")
        )
    }
}
