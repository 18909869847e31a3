/*
 * Registers DeleteAccountViewModel in two Hilt multibinding maps keyed lazily by its class.
 * BindsModule maps that key to the view model typed as ViewModel, and KeyModule maps the same key
 * to true as a presence marker.
 */
package ch.cybeno.framework.feature.auth.delete_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteAccountViewModel.class)
    public abstract ViewModel binds(DeleteAccountViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
