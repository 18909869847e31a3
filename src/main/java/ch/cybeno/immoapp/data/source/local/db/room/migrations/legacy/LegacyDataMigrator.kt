package ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy

import android.content.SharedPreferences

import androidx.sqlite.db.SupportSQLiteDatabase

import ch.cybeno.immoapp.data.source.local.db.room.DatabaseConst

import javax.inject.Inject
import javax.inject.Named

/**
 * Provide method that check legacy data and migrate needed legacy data once.
 */
class LegacyDataMigrator @Inject constructor(
    @Named(DatabaseConst.SHARED_PREFERENCES_LEGACY_DATA_MIGRATION)
    private val sharedPreferences: SharedPreferences,
    private val legacyFormDataMigration: LegacyFormDataMigration
) {

    /**
     * Called on every database open; each migration type runs at most once.
     */
    operator fun invoke(db: SupportSQLiteDatabase) {
        handleMigrationTypeIfNeeded(LEGACY_FORM_DATA) {
            legacyFormDataMigration.migrate(db)
        }
    }

    private fun handleMigrationTypeIfNeeded(
        migrationType: String,
        doMigration: () -> Unit
    ) {
        if (needMigration(migrationType)) {
            doMigration()
            // The flag is set only if doMigration returns normally. LegacyFormDataMigration
            // catches its own errors, so a failed attempt is still marked done and never retried.
            markMigrationAsDone(migrationType)
        }
    }

    private fun markMigrationAsDone(migrationType: String) {
        // Stored false means done; apply() writes the flag asynchronously.
        sharedPreferences.edit().putBoolean(migrationType, false).apply()
    }

    /**
     * Default is true since we only want to migrate once.
     * After the migration of this type has run, we mark the type as done which mean set false
     */
    private fun needMigration(migrationType: String): Boolean {
        return sharedPreferences.getBoolean(
            migrationType,
            true
        )
    }

    companion object {
        /**
         * Key of this migration's flag; renaming it would run the migration again.
         */
        private const val LEGACY_FORM_DATA = "LegacyFormData"
    }
}
