/*
 * Dagger factory that builds a LegacyFormDataMigration from an Android Context and a Moshi
 * instance. get() resolves both providers on each call and forwards them to newInstance. create()
 * just wraps the two providers.
 */
package ch.cybeno.immoapp.data.source.local.db.room.migrations.legacy;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegacyFormDataMigration_Factory implements Factory<LegacyFormDataMigration> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public LegacyFormDataMigration_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LegacyFormDataMigration get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static LegacyFormDataMigration_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new LegacyFormDataMigration_Factory(contextProvider, moshiProvider);
  }

  /**
   * Static so callers already holding both dependencies can build the migration without a factory
   * instance.
   */
  public static LegacyFormDataMigration newInstance(Context context, Moshi moshi) {
    return new LegacyFormDataMigration(context, moshi);
  }
}
