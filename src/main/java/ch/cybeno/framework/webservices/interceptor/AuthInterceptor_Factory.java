/*
 * Builds AuthInterceptor objects for Dagger, giving the interceptor deferred handles to the
 * log-out and access-token use cases rather than the use cases themselves.
 */
package ch.cybeno.framework.webservices.interceptor;

import ch.cybeno.framework.auth.usecase.GetAccessTokenUseCase;
import ch.cybeno.framework.auth.usecase.LogOutUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  public AuthInterceptor_Factory(Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
  }

  @Override
  public AuthInterceptor get() {
    // DoubleCheck.lazy wraps each provider so the use case is not requested until the interceptor
    // first calls get() on the handle, and the same object is returned on later calls. Fresh
    // handles are made on every get() here, so two interceptors never share that cache.
    return newInstance(DoubleCheck.lazy(logOutUseCaseProvider), DoubleCheck.lazy(getAccessTokenUseCaseProvider));
  }

  public static AuthInterceptor_Factory create(Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    return new AuthInterceptor_Factory(logOutUseCaseProvider, getAccessTokenUseCaseProvider);
  }

  public static AuthInterceptor newInstance(Lazy<LogOutUseCase> logOutUseCase,
      Lazy<GetAccessTokenUseCase> getAccessTokenUseCase) {
    return new AuthInterceptor(logOutUseCase, getAccessTokenUseCase);
  }
}
