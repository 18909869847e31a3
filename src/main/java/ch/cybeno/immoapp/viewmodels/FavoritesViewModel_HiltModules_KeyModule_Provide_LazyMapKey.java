/*
 * Class-name string that keys KeyModule's lazy map entry; it must equal BindsModule's key string.
 */
package ch.cybeno.immoapp.viewmodels;

public final class FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static FavoritesViewModel keepFieldType;

  public static String lazyClassKeyName = "ch.cybeno.immoapp.viewmodels.FavoritesViewModel";
}
