/*
 * Registers ContactAdvertiserViewModel with Hilt through two modules keyed by its class: one binds
 * the instance into a ViewModel map, the other adds a true entry to a key map. Private
 * constructors stop either holder from being instantiated.
 */
package ch.cybeno.immoapp.ui.contactadvertiser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactAdvertiserViewModel_HiltModules {
  private ContactAdvertiserViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactAdvertiserViewModel.class)
    public abstract ViewModel binds(ContactAdvertiserViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactAdvertiserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
