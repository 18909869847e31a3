/*
 * Dagger factory that wraps a RetrofitRemoteNewsletterRepository in a RemoteNewsletterRepository.
 * get() resolves the Retrofit-backed repository from its provider and hands it to newInstance,
 * which calls the constructor directly, while create() only stores the provider. With the other
 * newsletter factories here, this forms the chain Retrofit → Retrofit repository → remote
 * repository → default repository.
 */
package ch.cybeno.immoapp.data.newsletter.source.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteNewsletterRepository_Factory implements Factory<RemoteNewsletterRepository> {
  private final Provider<RetrofitRemoteNewsletterRepository> retrofitRemoteNewsletterRepositoryProvider;

  public RemoteNewsletterRepository_Factory(
      Provider<RetrofitRemoteNewsletterRepository> retrofitRemoteNewsletterRepositoryProvider) {
    this.retrofitRemoteNewsletterRepositoryProvider = retrofitRemoteNewsletterRepositoryProvider;
  }

  @Override
  public RemoteNewsletterRepository get() {
    return newInstance(retrofitRemoteNewsletterRepositoryProvider.get());
  }

  public static RemoteNewsletterRepository_Factory create(
      Provider<RetrofitRemoteNewsletterRepository> retrofitRemoteNewsletterRepositoryProvider) {
    return new RemoteNewsletterRepository_Factory(retrofitRemoteNewsletterRepositoryProvider);
  }

  public static RemoteNewsletterRepository newInstance(
      RetrofitRemoteNewsletterRepository retrofitRemoteNewsletterRepository) {
    return new RemoteNewsletterRepository(retrofitRemoteNewsletterRepository);
  }
}
