/*
 * Dagger factory that supplies a RetrofitRemoteNewsletterRepository by calling the module
 * companion's provideNewsletterApiClient with a Retrofit instance from the stored provider. Each
 * get() fetches Retrofit again and re-invokes the module method. create() only wraps the provider.
 */
package ch.cybeno.immoapp.data.newsletter.di;

import ch.cybeno.immoapp.data.newsletter.source.remote.RetrofitRemoteNewsletterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NewsletterModule_Companion_ProvideNewsletterApiClientFactory implements Factory<RetrofitRemoteNewsletterRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public NewsletterModule_Companion_ProvideNewsletterApiClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitRemoteNewsletterRepository get() {
    return provideNewsletterApiClient(retrofitProvider.get());
  }

  public static NewsletterModule_Companion_ProvideNewsletterApiClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NewsletterModule_Companion_ProvideNewsletterApiClientFactory(retrofitProvider);
  }

  public static RetrofitRemoteNewsletterRepository provideNewsletterApiClient(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result fails here instead of reaching the repositories built on top of it.
    return Preconditions.checkNotNullFromProvides(NewsletterModule.Companion.provideNewsletterApiClient(retrofit));
  }
}
