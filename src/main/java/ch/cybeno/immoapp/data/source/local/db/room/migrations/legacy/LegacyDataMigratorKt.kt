/*
 * Adds a Room callback that hands the database to LegacyDataMigrator each time it opens;
 * LegacyDataMigrator keeps a preferences flag so the form migration runs only once.
 */
@file:JvmName("LegacyDataMigratorKt")

package ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import ch.cybeno.immoapp.data.source.local.db.room.AppDatabase

/**
 * Runs the legacy data migration whenever the database is opened
 */
fun RoomDatabase.Builder<AppDatabase>.migrateLegacyData(
    legacyMigration: LegacyDataMigrator
) = addCallback(object : RoomDatabase.Callback() {
    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        legacyMigration(db)
    }
})
