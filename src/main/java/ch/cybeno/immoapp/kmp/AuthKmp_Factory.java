/*
 * Supplies AuthKmp objects to Dagger, each built from a GetAccessTokenUseCase taken from the
 * stored provider.
 */
package ch.cybeno.immoapp.kmp;

import ch.cybeno.framework.auth.usecase.GetAccessTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthKmp_Factory implements Factory<AuthKmp> {
  private final Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider;

  public AuthKmp_Factory(Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    this.getAccessTokenUseCaseProvider = getAccessTokenUseCaseProvider;
  }

  @Override
  public AuthKmp get() {
    // The provider is read on every call and a new AuthKmp is made each time; newInstance also
    // serves callers that already hold the use case.
    return newInstance(getAccessTokenUseCaseProvider.get());
  }

  public static AuthKmp_Factory create(
      Provider<GetAccessTokenUseCase> getAccessTokenUseCaseProvider) {
    return new AuthKmp_Factory(getAccessTokenUseCaseProvider);
  }

  public static AuthKmp newInstance(GetAccessTokenUseCase getAccessTokenUseCase) {
    return new AuthKmp(getAccessTokenUseCase);
  }
}
