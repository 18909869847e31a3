/*
 * Dagger factory that builds a DefaultUserContactFormRepository from a local contact advertiser
 * repository, a remote contact advertiser repository and a remote ad source click repository. The
 * three providers are stored by create or the constructor. Each get() asks every provider for an
 * instance at that moment and passes them, in that fixed order, to newInstance, which calls the
 * repository constructor. Nothing is cached here, so each get() yields a new repository;
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package ch.cybeno.immoapp.data.contactadvertiser;

import ch.cybeno.immoapp.data.contactadvertiser.source.local.LocalContactAdvertiserRepository;
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.RemoteAdSourceClickRepository;
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.RemoteContactAdvertiserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultUserContactFormRepository_Factory implements Factory<DefaultUserContactFormRepository> {
  private final Provider<LocalContactAdvertiserRepository> localContactAdvertiserRepositoryProvider;

  private final Provider<RemoteContactAdvertiserRepository> remoteContactAdvertiserRepositoryProvider;

  private final Provider<RemoteAdSourceClickRepository> remoteAdSourceClickRepositoryProvider;

  public DefaultUserContactFormRepository_Factory(
      Provider<LocalContactAdvertiserRepository> localContactAdvertiserRepositoryProvider,
      Provider<RemoteContactAdvertiserRepository> remoteContactAdvertiserRepositoryProvider,
      Provider<RemoteAdSourceClickRepository> remoteAdSourceClickRepositoryProvider) {
    this.localContactAdvertiserRepositoryProvider = localContactAdvertiserRepositoryProvider;
    this.remoteContactAdvertiserRepositoryProvider = remoteContactAdvertiserRepositoryProvider;
    this.remoteAdSourceClickRepositoryProvider = remoteAdSourceClickRepositoryProvider;
  }

  @Override
  public DefaultUserContactFormRepository get() {
    // Dependencies are resolved on each call, not when the factory is created, so a provider
    // failure surfaces here.
    return newInstance(localContactAdvertiserRepositoryProvider.get(), remoteContactAdvertiserRepositoryProvider.get(), remoteAdSourceClickRepositoryProvider.get());
  }

  public static DefaultUserContactFormRepository_Factory create(
      Provider<LocalContactAdvertiserRepository> localContactAdvertiserRepositoryProvider,
      Provider<RemoteContactAdvertiserRepository> remoteContactAdvertiserRepositoryProvider,
      Provider<RemoteAdSourceClickRepository> remoteAdSourceClickRepositoryProvider) {
    return new DefaultUserContactFormRepository_Factory(localContactAdvertiserRepositoryProvider, remoteContactAdvertiserRepositoryProvider, remoteAdSourceClickRepositoryProvider);
  }

  /**
   * Argument order must match the repository constructor: local first, then remote, then ad source
   * click.
   */
  public static DefaultUserContactFormRepository newInstance(
      LocalContactAdvertiserRepository localContactAdvertiserRepository,
      RemoteContactAdvertiserRepository remoteContactAdvertiserRepository,
      RemoteAdSourceClickRepository remoteAdSourceClickRepository) {
    return new DefaultUserContactFormRepository(localContactAdvertiserRepository, remoteContactAdvertiserRepository, remoteAdSourceClickRepository);
  }
}
