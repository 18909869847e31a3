/*
 * Supplies AuthNetworkService instances built from AuthConfig, Application and ConnectionBuilder
 * providers. Construction only stores the providers. get() pulls one value from each, in that
 * order, and passes them to newInstance, so each call yields a new service.
 */
package ch.cybeno.framework.auth.network;

import android.app.Application;

import ch.cybeno.framework.auth.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.connectivity.ConnectionBuilder;

public final class AuthNetworkService_Factory implements Factory<AuthNetworkService> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ConnectionBuilder> connectionBuilderProvider;

  /**
   * Providers are stored without a check, so a null one fails only when get() dereferences it.
   */
  public AuthNetworkService_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<Application> applicationProvider,
      Provider<ConnectionBuilder> connectionBuilderProvider) {
    this.authConfigProvider = authConfigProvider;
    this.applicationProvider = applicationProvider;
    this.connectionBuilderProvider = connectionBuilderProvider;
  }

  @Override
  public AuthNetworkService get() {
    // The providers are asked again on every call, so whether services share their dependencies is
    // decided by those providers, not here.
    return newInstance(authConfigProvider.get(), applicationProvider.get(), connectionBuilderProvider.get());
  }

  public static AuthNetworkService_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<Application> applicationProvider,
      Provider<ConnectionBuilder> connectionBuilderProvider) {
    return new AuthNetworkService_Factory(authConfigProvider, applicationProvider, connectionBuilderProvider);
  }

  public static AuthNetworkService newInstance(AuthConfig authConfig, Application application,
      ConnectionBuilder connectionBuilder) {
    return new AuthNetworkService(authConfig, application, connectionBuilder);
  }
}
