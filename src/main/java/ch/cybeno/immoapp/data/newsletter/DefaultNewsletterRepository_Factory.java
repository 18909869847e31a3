/*
 * Dagger factory that builds a DefaultNewsletterRepository from a RemoteNewsletterRepository. Each
 * get() asks the stored provider for the remote repository at call time and passes it to
 * newInstance. So every call constructs a new DefaultNewsletterRepository, and the provider is not
 * touched until then.
 */
package ch.cybeno.immoapp.data.newsletter;

import ch.cybeno.immoapp.data.newsletter.source.remote.RemoteNewsletterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultNewsletterRepository_Factory implements Factory<DefaultNewsletterRepository> {
  private final Provider<RemoteNewsletterRepository> remoteRepositoryProvider;

  public DefaultNewsletterRepository_Factory(
      Provider<RemoteNewsletterRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public DefaultNewsletterRepository get() {
    // The provider is resolved here rather than in the constructor, so the remote repository is
    // only obtained when a repository is actually requested.
    return newInstance(remoteRepositoryProvider.get());
  }

  public static DefaultNewsletterRepository_Factory create(
      Provider<RemoteNewsletterRepository> remoteRepositoryProvider) {
    return new DefaultNewsletterRepository_Factory(remoteRepositoryProvider);
  }

  public static DefaultNewsletterRepository newInstance(
      RemoteNewsletterRepository remoteRepository) {
    return new DefaultNewsletterRepository(remoteRepository);
  }
}
