/*
 * Obtains the DeleteAccountApi from DeleteAccountModule.Companion using a Retrofit instance taken
 * from the injected provider. The factory holds only that provider. Each get() fetches a Retrofit
 * and passes it to the static method, which lets the companion build the API and throws if it
 * returns null.
 */
package ch.cybeno.framework.feature.auth.delete_account.di;

import ch.cybeno.framework.feature.auth.delete_account.network.DeleteAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DeleteAccountModule_Companion_ProvideDeleteAccountApi$CybenoLibraries_liveReleaseFactory implements Factory<DeleteAccountApi> {
  private final Provider<Retrofit> retrofitProvider;

  public DeleteAccountModule_Companion_ProvideDeleteAccountApi$CybenoLibraries_liveReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeleteAccountApi get() {
    // A Retrofit is requested on every call, so this factory keeps no API object between calls.
    return provideDeleteAccountApi$CybenoLibraries_liveRelease(retrofitProvider.get());
  }

  public static DeleteAccountModule_Companion_ProvideDeleteAccountApi$CybenoLibraries_liveReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DeleteAccountModule_Companion_ProvideDeleteAccountApi$CybenoLibraries_liveReleaseFactory(retrofitProvider);
  }

  public static DeleteAccountApi provideDeleteAccountApi$CybenoLibraries_liveRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DeleteAccountModule.Companion.provideDeleteAccountApi$CybenoLibraries_liveRelease(retrofit));
  }
}
