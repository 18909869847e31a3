/*
 * Names ContactAdvertiserViewModel as a string key for the lazy class map; keepFieldType refers to
 * the same class by type.
 */
package ch.cybeno.immoapp.ui.contactadvertiser;

public final class ContactAdvertiserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactAdvertiserViewModel keepFieldType;

  public static String lazyClassKeyName = "ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel";
}
