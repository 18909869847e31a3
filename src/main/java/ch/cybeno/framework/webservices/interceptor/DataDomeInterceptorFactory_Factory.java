/*
 * Produces interceptor factory objects for Dagger from an Application provider and a LocaleHelper
 * provider. get() reads both providers on each call and passes the values, application first, to
 * newInstance(), which calls the constructor. The same factory type is a constructor argument of
 * OkHttpClientFactory, so this class sits beneath the HTTP client factory in the dependency graph.
 */
package ch.cybeno.framework.webservices.interceptor;

import android.app.Application;

import ch.cybeno.framework.helpers.LocaleHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataDomeInterceptorFactory_Factory implements Factory<DataDomeInterceptorFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  public DataDomeInterceptorFactory_Factory(Provider<Application> applicationProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  @Override
  public DataDomeInterceptorFactory get() {
    return newInstance(applicationProvider.get(), localeHelperProvider.get());
  }

  public static DataDomeInterceptorFactory_Factory create(
      Provider<Application> applicationProvider, Provider<LocaleHelper> localeHelperProvider) {
    return new DataDomeInterceptorFactory_Factory(applicationProvider, localeHelperProvider);
  }

  public static DataDomeInterceptorFactory newInstance(Application application,
      LocaleHelper localeHelper) {
    return new DataDomeInterceptorFactory(application, localeHelper);
  }
}
