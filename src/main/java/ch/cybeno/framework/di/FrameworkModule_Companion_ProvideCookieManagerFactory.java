/*
 * Hands Dagger the CookieManager returned by FrameworkModule.Companion through a single stateless
 * factory instance. get() and the static provideCookieManager() take the same path, and the null
 * check turns a null module result into an exception at injection time.
 */
package ch.cybeno.framework.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkModule_Companion_ProvideCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return provideCookieManager();
  }

  public static FrameworkModule_Companion_ProvideCookieManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager provideCookieManager() {
    return Preconditions.checkNotNullFromProvides(FrameworkModule.Companion.provideCookieManager());
  }

  private static final class InstanceHolder {
    static final FrameworkModule_Companion_ProvideCookieManagerFactory INSTANCE = new FrameworkModule_Companion_ProvideCookieManagerFactory();
  }
}
