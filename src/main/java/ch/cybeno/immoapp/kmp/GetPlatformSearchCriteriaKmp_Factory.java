/*
 * Supplies GetPlatformSearchCriteriaKmp objects, each built from the Application held by the
 * stored provider.
 */
package ch.cybeno.immoapp.kmp;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPlatformSearchCriteriaKmp_Factory implements Factory<GetPlatformSearchCriteriaKmp> {
  private final Provider<Application> applicationProvider;

  public GetPlatformSearchCriteriaKmp_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetPlatformSearchCriteriaKmp get() {
    // The Application provider is read on every call, so each call creates a new
    // GetPlatformSearchCriteriaKmp; create() wraps a provider, while newInstance takes the
    // Application directly.
    return newInstance(applicationProvider.get());
  }

  public static GetPlatformSearchCriteriaKmp_Factory create(
      Provider<Application> applicationProvider) {
    return new GetPlatformSearchCriteriaKmp_Factory(applicationProvider);
  }

  public static GetPlatformSearchCriteriaKmp newInstance(Application application) {
    return new GetPlatformSearchCriteriaKmp(application);
  }
}
