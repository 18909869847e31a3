/*
 * Supplies DeviceConfigurationKmp objects built from three dependencies: the Application, an
 * AppConfigurationHelper and a LocaleHelper. The factory keeps one provider for each and reads
 * them only when get() is called, so creating the factory builds nothing.
 */
package ch.cybeno.immoapp.kmp;

import android.app.Application;

import ch.cybeno.framework.helpers.AppConfigurationHelper;
import ch.cybeno.framework.helpers.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceConfigurationKmp_Factory implements Factory<DeviceConfigurationKmp> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppConfigurationHelper> appConfigurationHelperProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public DeviceConfigurationKmp_Factory(Provider<Application> applicationProvider,
      Provider<AppConfigurationHelper> appConfigurationHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.appConfigurationHelperProvider = appConfigurationHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public DeviceConfigurationKmp get() {
    // Providers are read in constructor order (application, configuration helper, locale helper)
    // and passed straight to newInstance, so each call returns a new object.
    return newInstance(applicationProvider.get(), appConfigurationHelperProvider.get(), localeHelperProvider.get());
  }

  public static DeviceConfigurationKmp_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppConfigurationHelper> appConfigurationHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new DeviceConfigurationKmp_Factory(applicationProvider, appConfigurationHelperProvider, localeHelperProvider);
  }

  /**
   * Static path for callers that already hold the three objects; the argument order must match the
   * DeviceConfigurationKmp constructor.
   */
  public static DeviceConfigurationKmp newInstance(Application application,
      AppConfigurationHelper appConfigurationHelper, LocaleHelper localeHelper) {
    return new DeviceConfigurationKmp(application, appConfigurationHelper, localeHelper);
  }
}
