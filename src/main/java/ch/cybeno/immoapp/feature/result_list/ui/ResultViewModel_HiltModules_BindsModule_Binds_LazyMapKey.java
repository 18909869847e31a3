/*
 * Holds ResultViewModel's fully qualified class name as the lazy map key for BindsModule's entry.
 */
package ch.cybeno.immoapp.feature.result_list.ui;

public final class ResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ch.cybeno.immoapp.feature.result_list.ui.ResultViewModel";

  static ResultViewModel keepFieldType;
}
