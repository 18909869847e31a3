/*
 * Supplies UserInfoRepository instances from a CybenoUserManager provider and a UserInfoService
 * provider. get() resolves both providers at call time and passes the values through newInstance,
 * so nothing is resolved when the factory itself is created.
 */
package ch.cybeno.framework.auth.repository;

import ch.cybeno.framework.auth.network.UserInfoService;
import ch.cybeno.framework.managers.CybenoUserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<CybenoUserManager> cybenoUserManagerProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  public UserInfoRepository_Factory(Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<UserInfoService> userInfoServiceProvider) {
    this.cybenoUserManagerProvider = cybenoUserManagerProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
  }

  @Override
  public UserInfoRepository get() {
    // No instance is cached: two calls give two repositories, each holding whatever the providers
    // returned at that moment.
    return newInstance(cybenoUserManagerProvider.get(), userInfoServiceProvider.get());
  }

  public static UserInfoRepository_Factory create(
      Provider<CybenoUserManager> cybenoUserManagerProvider,
      Provider<UserInfoService> userInfoServiceProvider) {
    return new UserInfoRepository_Factory(cybenoUserManagerProvider, userInfoServiceProvider);
  }

  /**
   * The parameter order must match the repository constructor, with the manager first and then the
   * service.
   */
  public static UserInfoRepository newInstance(CybenoUserManager cybenoUserManager,
      UserInfoService userInfoService) {
    return new UserInfoRepository(cybenoUserManager, userInfoService);
  }
}
