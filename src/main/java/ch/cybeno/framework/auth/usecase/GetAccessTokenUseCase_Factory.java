/*
 * Supplies GetAccessTokenUseCase instances wired to five collaborators: the auth config, the
 * network service, the auth state repository, the user manager and a LogOutUseCase. get() resolves
 * each provider once, in declaration order, and passes the values to newInstance. Every call
 * therefore builds a new use case together with whatever those providers return.
 */
package ch.cybeno.framework.auth.usecase;

import ch.cybeno.framework.auth.model.AuthConfig;
import ch.cybeno.framework.auth.network.AuthNetworkService;
import ch.cybeno.framework.auth.repository.AuthStateRepository;
import ch.cybeno.framework.managers.CybenoUserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAccessTokenUseCase_Factory implements Factory<GetAccessTokenUseCase> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthNetworkService> authNetworkServiceProvider;

  private final Provider<AuthStateRepository> authStateRepositoryProvider;

  private final Provider<CybenoUserManager> cybenoUserManagerProvider;

  /**
   * A LogOutUseCase is resolved every time get() runs, so building this use case also triggers
   * whatever that provider does to produce one.
   */
  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public GetAccessTokenUseCase_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<AuthNetworkService> authNetworkServiceProvider,
      Provider<AuthStateRepository> authStateRepositoryProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authNetworkServiceProvider = authNetworkServiceProvider;
    this.authStateRepositoryProvider = authStateRepositoryProvider;
    this.cybenoUserManagerProvider = cybenoUserManagerProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public GetAccessTokenUseCase get() {
    // Evaluation runs left to right: config, network service, repository, user manager, then the
    // log-out use case. If a provider fails, the chain stops and no instance is returned.
    return newInstance(authConfigProvider.get(), authNetworkServiceProvider.get(), authStateRepositoryProvider.get(), cybenoUserManagerProvider.get(), logOutUseCaseProvider.get());
  }

  public static GetAccessTokenUseCase_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<AuthNetworkService> authNetworkServiceProvider,
      Provider<AuthStateRepository> authStateRepositoryProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new GetAccessTokenUseCase_Factory(authConfigProvider, authNetworkServiceProvider, authStateRepositoryProvider, cybenoUserManagerProvider, logOutUseCaseProvider);
  }

  /**
   * Usable directly when all five values are already available, bypassing the providers entirely.
   */
  public static GetAccessTokenUseCase newInstance(AuthConfig authConfig,
      AuthNetworkService authNetworkService, AuthStateRepository authStateRepository,
      CybenoUserManager cybenoUserManager, LogOutUseCase logOutUseCase) {
    return new GetAccessTokenUseCase(authConfig, authNetworkService, authStateRepository, cybenoUserManager, logOutUseCase);
  }
}
