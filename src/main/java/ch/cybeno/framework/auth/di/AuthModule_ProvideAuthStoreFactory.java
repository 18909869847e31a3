/*
 * Supplies the SharedPreferences used as the auth store to Dagger. Each get resolves the
 * Application from its provider and passes it to AuthModule.provideAuthStore. The static create
 * method builds the factory for component wiring, and provideAuthStore can be called directly
 * without a factory.
 */
package ch.cybeno.framework.auth.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideAuthStoreFactory implements Factory<SharedPreferences> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  public AuthModule_ProvideAuthStoreFactory(AuthModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAuthStore(module, applicationProvider.get());
  }

  public static AuthModule_ProvideAuthStoreFactory create(AuthModule module,
      Provider<Application> applicationProvider) {
    return new AuthModule_ProvideAuthStoreFactory(module, applicationProvider);
  }

  public static SharedPreferences provideAuthStore(AuthModule module, Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null store.
    return Preconditions.checkNotNullFromProvides(module.provideAuthStore(application));
  }
}
