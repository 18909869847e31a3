/*
 * Supplies AuthStateRepository instances from AuthConfig, ConnectionBuilder and SharedPreferences
 * providers. The static create method wraps the providers in a factory. get() draws one value from
 * each and routes them through newInstance, which calls the repository constructor directly and
 * can also be used when the three values are already in hand.
 */
package ch.cybeno.framework.auth.repository;

import android.content.SharedPreferences;

import ch.cybeno.framework.auth.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.connectivity.ConnectionBuilder;

public final class AuthStateRepository_Factory implements Factory<AuthStateRepository> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<ConnectionBuilder> connectionBuilderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthStateRepository_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<ConnectionBuilder> connectionBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.authConfigProvider = authConfigProvider;
    this.connectionBuilderProvider = connectionBuilderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthStateRepository get() {
    // Arguments are evaluated left to right, so the config is obtained before the connection
    // builder and the preferences. Each call constructs a new repository.
    return newInstance(authConfigProvider.get(), connectionBuilderProvider.get(), sharedPreferencesProvider.get());
  }

  public static AuthStateRepository_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<ConnectionBuilder> connectionBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthStateRepository_Factory(authConfigProvider, connectionBuilderProvider, sharedPreferencesProvider);
  }

  public static AuthStateRepository newInstance(AuthConfig authConfig,
      ConnectionBuilder connectionBuilder, SharedPreferences sharedPreferences) {
    return new AuthStateRepository(authConfig, connectionBuilder, sharedPreferences);
  }
}
