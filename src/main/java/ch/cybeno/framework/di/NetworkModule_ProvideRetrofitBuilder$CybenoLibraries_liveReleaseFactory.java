/*
 * Produces a Retrofit.Builder for Dagger by handing an OkHttpClient from its provider to the held
 * NetworkModule. The module and the client provider are fixed at construction. The static provide
 * method lets callers skip the provider and pass a client directly, with the same null check on
 * the module's result.
 */
package ch.cybeno.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilder$CybenoLibraries_liveReleaseFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitBuilder$CybenoLibraries_liveReleaseFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is resolved before the module is called, so a failure in the client provider
    // surfaces before any builder is made.
    return provideRetrofitBuilder$CybenoLibraries_liveRelease(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilder$CybenoLibraries_liveReleaseFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitBuilder$CybenoLibraries_liveReleaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder$CybenoLibraries_liveRelease(
      NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder$CybenoLibraries_liveRelease(okHttpClient));
  }
}
