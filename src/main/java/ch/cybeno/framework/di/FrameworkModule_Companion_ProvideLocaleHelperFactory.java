/*
 * Feeds Dagger the LocaleHelper from FrameworkModule.Companion. create() returns one lazily built
 * shared factory. get() calls provideLocaleHelper(), which asks the module again on each call and
 * throws instead of returning null, so injection sites never receive null.
 */
package ch.cybeno.framework.di;

import ch.cybeno.framework.helpers.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkModule_Companion_ProvideLocaleHelperFactory implements Factory<LocaleHelper> {
  @Override
  public LocaleHelper get() {
    return provideLocaleHelper();
  }

  public static FrameworkModule_Companion_ProvideLocaleHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocaleHelper provideLocaleHelper() {
    return Preconditions.checkNotNullFromProvides(FrameworkModule.Companion.provideLocaleHelper());
  }

  private static final class InstanceHolder {
    static final FrameworkModule_Companion_ProvideLocaleHelperFactory INSTANCE = new FrameworkModule_Companion_ProvideLocaleHelperFactory();
  }
}
