/*
 * Supplies LogInUseCase instances, the widest dependency set among these factories, with nine
 * collaborators: application, auth config, response channel, a coroutine scope, auth state
 * repository, network service, user manager, user info repository and locale helper. The
 * constructor only keeps the providers. get() resolves them in the order listed and passes the
 * results to newInstance, which calls the use-case constructor. No instance is kept, so every
 * get() builds a new use case from whatever the providers hand back at that moment.
 */
package ch.cybeno.framework.auth.usecase;

import android.app.Application;

import ch.cybeno.framework.auth.model.AuthConfig;
import ch.cybeno.framework.auth.network.AuthNetworkService;
import ch.cybeno.framework.auth.repository.AuthStateRepository;
import ch.cybeno.framework.auth.repository.UserInfoRepository;
import ch.cybeno.framework.auth.util.AuthResponseChannel;
import ch.cybeno.framework.helpers.LocaleHelper;
import ch.cybeno.framework.managers.CybenoUserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LogInUseCase_Factory implements Factory<LogInUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * AuthResponseChannel is also what AuthCompletedActivity receives by injection. Whether the two
   * get the same channel object depends solely on the providers passed in.
   */
  private final Provider<AuthResponseChannel> authResponseChannelProvider;

  /**
   * The CoroutineScope is named authScope here, and LogOutUseCase_Factory takes a provider under
   * the same name, but nothing in this class ties the two together.
   */
  private final Provider<CoroutineScope> authScopeProvider;

  private final Provider<AuthStateRepository> authStateRepositoryProvider;

  private final Provider<AuthNetworkService> authNetworkServiceProvider;

  private final Provider<CybenoUserManager> cybenoUserManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public LogInUseCase_Factory(Provider<Application> applicationProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthResponseChannel> authResponseChannelProvider,
      Provider<CoroutineScope> authScopeProvider,
      Provider<AuthStateRepository> authStateRepositoryProvider,
      Provider<AuthNetworkService> authNetworkServiceProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.authConfigProvider = authConfigProvider;
    this.authResponseChannelProvider = authResponseChannelProvider;
    this.authScopeProvider = authScopeProvider;
    this.authStateRepositoryProvider = authStateRepositoryProvider;
    this.authNetworkServiceProvider = authNetworkServiceProvider;
    this.cybenoUserManagerProvider = cybenoUserManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public LogInUseCase get() {
    // All nine providers are queried on each call, left to right. If any one throws, the providers
    // after it are not queried and no use case is made.
    return newInstance(applicationProvider.get(), authConfigProvider.get(), authResponseChannelProvider.get(), authScopeProvider.get(), authStateRepositoryProvider.get(), authNetworkServiceProvider.get(), cybenoUserManagerProvider.get(), userInfoRepositoryProvider.get(), localeHelperProvider.get());
  }

  public static LogInUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthResponseChannel> authResponseChannelProvider,
      Provider<CoroutineScope> authScopeProvider,
      Provider<AuthStateRepository> authStateRepositoryProvider,
      Provider<AuthNetworkService> authNetworkServiceProvider,
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new LogInUseCase_Factory(applicationProvider, authConfigProvider, authResponseChannelProvider, authScopeProvider, authStateRepositoryProvider, authNetworkServiceProvider, cybenoUserManagerProvider, userInfoRepositoryProvider, localeHelperProvider);
  }

  /**
   * The parameter order mirrors the constructor call. Each type appears once, so swapping two
   * arguments would give a type error rather than a silent mix-up.
   */
  public static LogInUseCase newInstance(Application application, AuthConfig authConfig,
      AuthResponseChannel authResponseChannel, CoroutineScope authScope,
      AuthStateRepository authStateRepository, AuthNetworkService authNetworkService,
      CybenoUserManager cybenoUserManager, UserInfoRepository userInfoRepository,
      LocaleHelper localeHelper) {
    return new LogInUseCase(application, authConfig, authResponseChannel, authScope, authStateRepository, authNetworkService, cybenoUserManager, userInfoRepository, localeHelper);
  }
}
