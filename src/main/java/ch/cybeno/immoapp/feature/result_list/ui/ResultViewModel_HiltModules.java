/*
 * Registers ResultViewModel with Dagger multibindings. BindsModule puts the ViewModel into a map
 * of ViewModel instances under a lazy class key. KeyModule puts a true entry under the same key
 * into a Boolean map.
 */
package ch.cybeno.immoapp.feature.result_list.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResultViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResultViewModel.class)
    public abstract ViewModel binds(ResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResultViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private ResultViewModel_HiltModules() {
  }
}
