/*
 * Exposes KeyModule's Boolean map value through Dagger's Factory interface. A single shared
 * instance comes from the holder class, which the JVM initializes on the first create() call. Both
 * get() and provide() return KeyModule.provide(), which is true.
 */
package ch.cybeno.immoapp.feature.result_list.ui;

import dagger.internal.Factory;

public final class ResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
