/*
 * Dagger factory that produces a RetrofitRemoteContactAdvertiserRepository. On each get() it takes
 * a Retrofit instance from its provider and passes it to the companion method
 * provideContactAdvertiserApiClient of ContactAdvertiserWorkManagerModule. Nothing is cached, so
 * each get() calls the module method again.
 */
package ch.cybeno.immoapp.data.contactadvertiser.di;

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit.RetrofitRemoteContactAdvertiserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ContactAdvertiserWorkManagerModule_Companion_ProvideContactAdvertiserApiClientFactory implements Factory<RetrofitRemoteContactAdvertiserRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ContactAdvertiserWorkManagerModule_Companion_ProvideContactAdvertiserApiClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitRemoteContactAdvertiserRepository get() {
    return provideContactAdvertiserApiClient(retrofitProvider.get());
  }

  public static ContactAdvertiserWorkManagerModule_Companion_ProvideContactAdvertiserApiClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContactAdvertiserWorkManagerModule_Companion_ProvideContactAdvertiserApiClientFactory(retrofitProvider);
  }

  public static RetrofitRemoteContactAdvertiserRepository provideContactAdvertiserApiClient(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(ContactAdvertiserWorkManagerModule.Companion.provideContactAdvertiserApiClient(retrofit));
  }
}
