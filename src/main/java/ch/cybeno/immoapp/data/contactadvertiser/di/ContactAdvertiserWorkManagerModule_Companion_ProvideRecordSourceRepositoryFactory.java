/*
 * Dagger factory that produces a RetrofitRemoteAdSourceClickRepository. On each get() it takes a
 * Retrofit instance from its provider and passes it to the companion method
 * provideRecordSourceRepository of ContactAdvertiserWorkManagerModule. Nothing is cached, so each
 * get() calls the module method again.
 */
package ch.cybeno.immoapp.data.contactadvertiser.di;

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit.RetrofitRemoteAdSourceClickRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ContactAdvertiserWorkManagerModule_Companion_ProvideRecordSourceRepositoryFactory implements Factory<RetrofitRemoteAdSourceClickRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ContactAdvertiserWorkManagerModule_Companion_ProvideRecordSourceRepositoryFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitRemoteAdSourceClickRepository get() {
    return provideRecordSourceRepository(retrofitProvider.get());
  }

  public static ContactAdvertiserWorkManagerModule_Companion_ProvideRecordSourceRepositoryFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContactAdvertiserWorkManagerModule_Companion_ProvideRecordSourceRepositoryFactory(retrofitProvider);
  }

  public static RetrofitRemoteAdSourceClickRepository provideRecordSourceRepository(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(ContactAdvertiserWorkManagerModule.Companion.provideRecordSourceRepository(retrofit));
  }
}
