/*
 * Constants for the database file name, the schema version and a @Named qualifier for preferences.
 */
package ch.cybeno.immoapp.data.source.local.db.room

object DatabaseConst {
    const val DATABASE_NAME = "homefinder-db"
    const val DATABASE_VERSION = 2

    const val SHARED_PREFERENCES_LEGACY_DATA_MIGRATION = "shared_preferences_legacy_data_migration"
}
