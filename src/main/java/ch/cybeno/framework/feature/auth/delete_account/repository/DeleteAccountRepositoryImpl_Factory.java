/*
 * Supplies DeleteAccountRepositoryImpl objects to Dagger. It keeps one provider per constructor
 * argument, and on each get() it pulls the application, account-deletion API, locale helper and
 * cookie manager from those providers and passes them, in that order, to the constructor. The
 * static create() builds the factory from the four providers, and newInstance() is the one place
 * the constructor is called. A change to the repository's constructor must therefore be mirrored
 * in the fields, both static methods and get().
 */
package ch.cybeno.framework.feature.auth.delete_account.repository;

import android.app.Application;
import android.webkit.CookieManager;

import ch.cybeno.framework.feature.auth.delete_account.network.DeleteAccountApi;
import ch.cybeno.framework.helpers.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteAccountRepositoryImpl_Factory implements Factory<DeleteAccountRepositoryImpl> {
  /**
   * No result is cached in this class, so whether repeated get() calls share dependency objects
   * depends entirely on what each provider returns.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DeleteAccountApi> deleteAccountApiProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public DeleteAccountRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<DeleteAccountApi> deleteAccountApiProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.deleteAccountApiProvider = deleteAccountApiProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public DeleteAccountRepositoryImpl get() {
    return newInstance(applicationProvider.get(), deleteAccountApiProvider.get(), localeHelperProvider.get(), cookieManagerProvider.get());
  }

  public static DeleteAccountRepositoryImpl_Factory create(
      Provider<Application> applicationProvider, Provider<DeleteAccountApi> deleteAccountApiProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new DeleteAccountRepositoryImpl_Factory(applicationProvider, deleteAccountApiProvider, localeHelperProvider, cookieManagerProvider);
  }

  public static DeleteAccountRepositoryImpl newInstance(Application application,
      DeleteAccountApi deleteAccountApi, LocaleHelper localeHelper, CookieManager cookieManager) {
    return new DeleteAccountRepositoryImpl(application, deleteAccountApi, localeHelper, cookieManager);
  }
}
