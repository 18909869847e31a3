package ch.cybeno.framework.di;

import ch.cybeno.framework.managers.CybenoUserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkModule_Companion_ProvideCybenoUserManagerFactory implements Factory<CybenoUserManager> {
  @Override
  public CybenoUserManager get() {
    return provideCybenoUserManager();
  }

  public static FrameworkModule_Companion_ProvideCybenoUserManagerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if FrameworkModule.Companion returns null, so a null CybenoUserManager never reaches
   * an injection site. Each call asks the module again and nothing is cached here.
   */
  public static CybenoUserManager provideCybenoUserManager() {
    return Preconditions.checkNotNullFromProvides(FrameworkModule.Companion.provideCybenoUserManager());
  }

  private static final class InstanceHolder {
    static final FrameworkModule_Companion_ProvideCybenoUserManagerFactory INSTANCE = new FrameworkModule_Companion_ProvideCybenoUserManagerFactory();
  }
}
