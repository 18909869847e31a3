/*
 * Builds the app's Room database once per process, and reads the contact-form DAO from it.
 * Construction attaches the legacy-data migrator first, then the explicit version 1-to-2
 * migration, and falls back to destructive recreation for other version gaps. A private
 * SharedPreferences file is also provided under a name qualifier, separately from the database.
 */
package ch.cybeno.immoapp.data.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.migration.Migration
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.immoapp.data.contactadvertiser.source.local.room.UserContactFormDao
import ch.cybeno.immoapp.data.source.local.db.room.AppDatabase
import ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy.LegacyDataMigrator
import ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy.migrateLegacyData
import ch.cybeno.immoapp.data.source.local.db.room.migrations.version1to2.MigrationUserContactForm1To2
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
/**
 * This module is used to provide dependencies that are related to the database.
 */
internal object DatabaseModule {
    val MIGRATION_USERCONTACTFORM_1_2: Migration = MigrationUserContactForm1To2()

    @Provides
    @Singleton
    fun providesDatabase(
        @ApplicationContext context: Context,
        legacyDataMigrator: LegacyDataMigrator
    ): AppDatabase {
        // Room applies registered migrations first. If no path leads from the stored version to
        // the current one, fallbackToDestructiveMigration drops and recreates the tables instead
        // of throwing, and the stored rows are lost.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "homefinder-db"
        )
            .migrateLegacyData(legacyDataMigrator)
            .addMigrations(MIGRATION_USERCONTACTFORM_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * This provider is unscoped, but every DAO comes from the one singleton database.
     */
    @Provides
    fun providesUserContactFormDao(appDatabase: AppDatabase): UserContactFormDao {
        return appDatabase.userContactFormDao()
    }

    @Provides
    fun providePreferenceHelper(): PreferencesHelper {
        return PreferencesHelper.getInstance()
    }

    /**
     * The qualifier and the file name are the same string, and MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    @Provides
    @Named("shared_preferences_legacy_data_migration")
    fun provideLegacyDataMigrationSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "shared_preferences_legacy_data_migration",
            Context.MODE_PRIVATE
        )
    }
}
