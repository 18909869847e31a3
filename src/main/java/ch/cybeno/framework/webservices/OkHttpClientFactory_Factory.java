/*
 * Creates OkHttpClientFactory objects for Dagger from two providers, one for the interceptor
 * factory and one for the AuthInterceptor. get() asks both providers for a value at call time and
 * hands them to newInstance(), which calls the constructor with the interceptor factory first and
 * the auth interceptor second. create() only wraps the providers. No instance is kept, so every
 * get() call builds a new OkHttpClientFactory.
 */
package ch.cybeno.framework.webservices;

import ch.cybeno.framework.webservices.interceptor.AuthInterceptor;
import ch.cybeno.framework.webservices.interceptor.DataDomeInterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OkHttpClientFactory_Factory implements Factory<OkHttpClientFactory> {
  private final Provider<DataDomeInterceptorFactory> dataDomeInterceptorFactoryProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public OkHttpClientFactory_Factory(
      Provider<DataDomeInterceptorFactory> dataDomeInterceptorFactoryProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.dataDomeInterceptorFactoryProvider = dataDomeInterceptorFactoryProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    return newInstance(dataDomeInterceptorFactoryProvider.get(), authInterceptorProvider.get());
  }

  public static OkHttpClientFactory_Factory create(
      Provider<DataDomeInterceptorFactory> dataDomeInterceptorFactoryProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new OkHttpClientFactory_Factory(dataDomeInterceptorFactoryProvider, authInterceptorProvider);
  }

  public static OkHttpClientFactory newInstance(
      DataDomeInterceptorFactory dataDomeInterceptorFactory, AuthInterceptor authInterceptor) {
    return new OkHttpClientFactory(dataDomeInterceptorFactory, authInterceptor);
  }
}
