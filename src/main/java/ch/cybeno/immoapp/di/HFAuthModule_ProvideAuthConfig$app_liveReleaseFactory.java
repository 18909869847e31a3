/*
 * Supplies AuthConfig through the HFAuthModule it holds. get and the static provide method both
 * call the module's provideAuthConfig$app_liveRelease. The result passes through
 * Preconditions.checkNotNullFromProvides, which throws a NullPointerException if the module
 * returns null.
 */
package ch.cybeno.immoapp.di;

import ch.cybeno.framework.auth.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HFAuthModule_ProvideAuthConfig$app_liveReleaseFactory implements Factory<AuthConfig> {
  private final HFAuthModule module;

  // The module passed in is kept and reused on every get call.
  public HFAuthModule_ProvideAuthConfig$app_liveReleaseFactory(HFAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    // Calls the module again on each call; this class keeps no cached AuthConfig.
    return provideAuthConfig$app_liveRelease(module);
  }

  public static HFAuthModule_ProvideAuthConfig$app_liveReleaseFactory create(HFAuthModule module) {
    return new HFAuthModule_ProvideAuthConfig$app_liveReleaseFactory(module);
  }

  public static AuthConfig provideAuthConfig$app_liveRelease(HFAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig$app_liveRelease());
  }
}
