/*
 * Supplies the AppAuth ConnectionBuilder to Dagger. Each get call pulls an OkHttpClient from its
 * provider and hands it to AuthModule.provideConnectionBuilder. Whether the client is reused or
 * built fresh depends on how that provider is scoped.
 */
package ch.cybeno.framework.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.openid.appauth.connectivity.ConnectionBuilder;

import okhttp3.OkHttpClient;

public final class AuthModule_ProvideConnectionBuilderFactory implements Factory<ConnectionBuilder> {
  private final AuthModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AuthModule_ProvideConnectionBuilderFactory(AuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConnectionBuilder get() {
    // A new builder is requested from the module on every get; this factory caches nothing.
    return provideConnectionBuilder(module, okHttpClientProvider.get());
  }

  public static AuthModule_ProvideConnectionBuilderFactory create(AuthModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthModule_ProvideConnectionBuilderFactory(module, okHttpClientProvider);
  }

  public static ConnectionBuilder provideConnectionBuilder(AuthModule module,
      OkHttpClient okHttpClient) {
    // The module result is null-checked, and an exception is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideConnectionBuilder(okHttpClient));
  }
}
