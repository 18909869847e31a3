/*
 * Supplies LogOutUseCase instances from six providers: a coroutine scope, the auth state
 * repository, the network service, the auth config, the application and the user manager. Creation
 * only stores the providers. get() resolves them and passes the values to newInstance in the
 * constructor's order, yielding a new use case on every call.
 */
package ch.cybeno.framework.auth.usecase;

import android.app.Application;

import ch.cybeno.framework.auth.model.AuthConfig;
import ch.cybeno.framework.auth.network.AuthNetworkService;
import ch.cybeno.framework.auth.repository.AuthStateRepository;
import ch.cybeno.framework.managers.CybenoUserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LogOutUseCase_Factory implements Factory<LogOutUseCase> {
  /**
   * Here the scope comes first and the Application fifth, unlike LogInUseCase_Factory, which
   * matters when editing calls to create by position.
   */
  private final Provider<CoroutineScope> authScopeProvider;

  private final Provider<AuthStateRepository> authStateRepositoryProvider;

  private final Provider<AuthNetworkService> authNetworkServiceProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CybenoUserManager> cybenoUserManagerProvider;

  /**
   * No provider is checked for null, so a null one fails only when get() is called.
   */
  public LogOutUseCase_Factory(Provider<CoroutineScope> authScopeProvider,
      Provider<AuthStateRepository> authStateRepositoryProvider,
      Provider<AuthNetworkService> authNetworkServiceProvider,
      Provider<AuthConfig> authConfigProvider, Provider<Application> applicationProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider) {
    this.authScopeProvider = authScopeProvider;
    this.authStateRepositoryProvider = authStateRepositoryProvider;
    this.authNetworkServiceProvider = authNetworkServiceProvider;
    this.authConfigProvider = authConfigProvider;
    this.applicationProvider = applicationProvider;
    this.cybenoUserManagerProvider = cybenoUserManagerProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Each call asks all six providers afresh, left to right, so a provider that fails stops
    // construction before the later ones are touched.
    return newInstance(authScopeProvider.get(), authStateRepositoryProvider.get(), authNetworkServiceProvider.get(), authConfigProvider.get(), applicationProvider.get(), cybenoUserManagerProvider.get());
  }

  public static LogOutUseCase_Factory create(Provider<CoroutineScope> authScopeProvider,
      Provider<AuthStateRepository> authStateRepositoryProvider,
      Provider<AuthNetworkService> authNetworkServiceProvider,
      Provider<AuthConfig> authConfigProvider, Provider<Application> applicationProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider) {
    return new LogOutUseCase_Factory(authScopeProvider, authStateRepositoryProvider, authNetworkServiceProvider, authConfigProvider, applicationProvider, cybenoUserManagerProvider);
  }

  /**
   * Builds a use case straight from ready values. Here the config comes before the application,
   * the reverse of LogInUseCase_Factory.
   */
  public static LogOutUseCase newInstance(CoroutineScope authScope,
      AuthStateRepository authStateRepository, AuthNetworkService authNetworkService,
      AuthConfig authConfig, Application application, CybenoUserManager cybenoUserManager) {
    return new LogOutUseCase(authScope, authStateRepository, authNetworkService, authConfig, application, cybenoUserManager);
  }
}
