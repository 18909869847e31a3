/*
 * Supplies the Retrofit-backed UserInfoService to Dagger. Each get resolves Retrofit from its
 * provider and delegates to AuthModule.provideUserInfoService. The static create method and the
 * static provide method allow wiring either through a factory or by direct calls.
 */
package ch.cybeno.framework.auth.di;

import ch.cybeno.framework.auth.network.UserInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideUserInfoServiceFactory implements Factory<UserInfoService> {
  private final AuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvideUserInfoServiceFactory(AuthModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoService get() {
    return provideUserInfoService(module, retrofitProvider.get());
  }

  public static AuthModule_ProvideUserInfoServiceFactory create(AuthModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvideUserInfoServiceFactory(module, retrofitProvider);
  }

  public static UserInfoService provideUserInfoService(AuthModule module, Retrofit retrofit) {
    // Throws if the module returns null, which keeps null out of the dependency graph.
    return Preconditions.checkNotNullFromProvides(module.provideUserInfoService(retrofit));
  }
}
