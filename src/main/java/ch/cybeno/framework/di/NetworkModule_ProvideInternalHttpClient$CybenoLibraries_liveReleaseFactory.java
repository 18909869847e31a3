/*
 * Builds the internal OkHttpClient for Dagger by passing an OkHttpClientFactory, taken from its
 * provider, to the NetworkModule instance this factory holds. create() makes a new factory on each
 * call because the factory carries the module and the provider as state.
 */
package ch.cybeno.framework.di;

import ch.cybeno.framework.webservices.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideInternalHttpClient$CybenoLibraries_liveReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClientFactory> clientFactoryProvider;

  public NetworkModule_ProvideInternalHttpClient$CybenoLibraries_liveReleaseFactory(
      NetworkModule module, Provider<OkHttpClientFactory> clientFactoryProvider) {
    this.module = module;
    this.clientFactoryProvider = clientFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is queried on each get() call, and whatever the module returns is passed on
    // after a null check; nothing is cached here.
    return provideInternalHttpClient$CybenoLibraries_liveRelease(module, clientFactoryProvider.get());
  }

  public static NetworkModule_ProvideInternalHttpClient$CybenoLibraries_liveReleaseFactory create(
      NetworkModule module, Provider<OkHttpClientFactory> clientFactoryProvider) {
    return new NetworkModule_ProvideInternalHttpClient$CybenoLibraries_liveReleaseFactory(module, clientFactoryProvider);
  }

  public static OkHttpClient provideInternalHttpClient$CybenoLibraries_liveRelease(
      NetworkModule instance, OkHttpClientFactory clientFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideInternalHttpClient$CybenoLibraries_liveRelease(clientFactory));
  }
}
