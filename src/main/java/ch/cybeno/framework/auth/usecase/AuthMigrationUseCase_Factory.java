/*
 * Supplies AuthMigrationUseCase instances from Application, CybenoUserManager and
 * SharedPreferences providers. Construction only stores the providers. get() resolves all three
 * and forwards them, in the same order, to newInstance, which calls the use-case constructor.
 */
package ch.cybeno.framework.auth.usecase;

import android.app.Application;
import android.content.SharedPreferences;

import ch.cybeno.framework.managers.CybenoUserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthMigrationUseCase_Factory implements Factory<AuthMigrationUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<CybenoUserManager> cybenoUserManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthMigrationUseCase_Factory(Provider<Application> applicationProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.cybenoUserManagerProvider = cybenoUserManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthMigrationUseCase get() {
    // A new use case is built on every call, so any sharing has to come from the providers or from
    // whoever holds the result.
    return newInstance(applicationProvider.get(), cybenoUserManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static AuthMigrationUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // create does the same as the constructor, giving callers a factory without using new.
    return new AuthMigrationUseCase_Factory(applicationProvider, cybenoUserManagerProvider, sharedPreferencesProvider);
  }

  public static AuthMigrationUseCase newInstance(Application application,
      CybenoUserManager cybenoUserManager, SharedPreferences sharedPreferences) {
    return new AuthMigrationUseCase(application, cybenoUserManager, sharedPreferences);
  }
}
