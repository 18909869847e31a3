/*
 * Creates DeleteAccountViewModel objects for Dagger from three providers: tracking, the
 * delete-account repository and the user manager. The factory only holds the providers. Each get()
 * pulls one value from each provider and passes them, in constructor order, to newInstance(),
 * which calls the constructor directly. create() and the public constructor are equivalent ways to
 * wire the providers in.
 */
package ch.cybeno.framework.feature.auth.delete_account;

import ch.cybeno.framework.feature.auth.delete_account.repository.DeleteAccountRepository;
import ch.cybeno.framework.managers.CybenoUserManager;
import ch.cybeno.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

  private final Provider<CybenoUserManager> cybenoUserManagerProvider;

  public DeleteAccountViewModel_Factory(Provider<TrackingManager> trackingManagerProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.deleteAccountRepositoryProvider = deleteAccountRepositoryProvider;
    this.cybenoUserManagerProvider = cybenoUserManagerProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Arguments are fetched left to right, so the tracking provider is asked first and the
    // user-manager provider last. A provider that throws stops construction before the view model
    // exists.
    return newInstance(trackingManagerProvider.get(), deleteAccountRepositoryProvider.get(), cybenoUserManagerProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider) {
    return new DeleteAccountViewModel_Factory(trackingManagerProvider, deleteAccountRepositoryProvider, cybenoUserManagerProvider);
  }

  public static DeleteAccountViewModel newInstance(TrackingManager trackingManager,
      DeleteAccountRepository deleteAccountRepository, CybenoUserManager cybenoUserManager) {
    return new DeleteAccountViewModel(trackingManager, deleteAccountRepository, cybenoUserManager);
  }
}
