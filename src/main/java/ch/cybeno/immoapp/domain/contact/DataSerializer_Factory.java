/*
 * Supplies DataSerializer instances built from a Moshi taken from the stored provider. get reads
 * that provider on each call and passes the result to newInstance, which is the only place the
 * constructor is called.
 */
package ch.cybeno.immoapp.domain.contact;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSerializer_Factory implements Factory<DataSerializer> {
  private final Provider<Moshi> moshiProvider;

  public DataSerializer_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataSerializer get() {
    // The provider is read on each call rather than at construction, so a new DataSerializer gets
    // whatever Moshi the provider supplies at that moment.
    return newInstance(moshiProvider.get());
  }

  public static DataSerializer_Factory create(Provider<Moshi> moshiProvider) {
    return new DataSerializer_Factory(moshiProvider);
  }

  public static DataSerializer newInstance(Moshi moshi) {
    return new DataSerializer(moshi);
  }
}
