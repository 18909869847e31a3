/*
 * Dagger factory that builds a LegacyDataMigrator from SharedPreferences and a
 * LegacyFormDataMigration. get() resolves both providers on each call, preferences first, and
 * forwards the results to newInstance, which invokes the constructor. The argument order in
 * newInstance must match the LegacyDataMigrator constructor.
 */
package ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegacyDataMigrator_Factory implements Factory<LegacyDataMigrator> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LegacyFormDataMigration> legacyFormDataMigrationProvider;

  public LegacyDataMigrator_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LegacyFormDataMigration> legacyFormDataMigrationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.legacyFormDataMigrationProvider = legacyFormDataMigrationProvider;
  }

  @Override
  public LegacyDataMigrator get() {
    // Both providers are queried on every call, so each get() receives whatever instances the
    // providers hand out at that moment.
    return newInstance(sharedPreferencesProvider.get(), legacyFormDataMigrationProvider.get());
  }

  public static LegacyDataMigrator_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LegacyFormDataMigration> legacyFormDataMigrationProvider) {
    return new LegacyDataMigrator_Factory(sharedPreferencesProvider, legacyFormDataMigrationProvider);
  }

  /**
   * Static so a component that already holds both dependencies can construct the migrator without
   * creating a factory.
   */
  public static LegacyDataMigrator newInstance(SharedPreferences sharedPreferences,
      LegacyFormDataMigration legacyFormDataMigration) {
    return new LegacyDataMigrator(sharedPreferences, legacyFormDataMigration);
  }
}
