/*
 * Dagger factory that asks ApplicationModule for an AppIndexingManager on every get call, with no
 * caching of its own.
 */
package ch.cybeno.immoapp.data.di;

import ch.cybeno.immoapp.managers.AppIndexingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAppIndexingManagerFactory implements Factory<AppIndexingManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppIndexingManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppIndexingManager get() {
    return provideAppIndexingManager(module);
  }

  public static ApplicationModule_ProvideAppIndexingManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppIndexingManagerFactory(module);
  }

  public static AppIndexingManager provideAppIndexingManager(ApplicationModule module) {
    // Throws a NullPointerException when the module method returns null, instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(module.provideAppIndexingManager());
  }
}
