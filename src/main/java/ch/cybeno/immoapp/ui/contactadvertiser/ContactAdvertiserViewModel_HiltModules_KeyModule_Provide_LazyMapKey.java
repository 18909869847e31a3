/*
 * Gives the key module's map entry the view model's class name as a string, while keepFieldType
 * refers to that class by type.
 */
package ch.cybeno.immoapp.ui.contactadvertiser;

public final class ContactAdvertiserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactAdvertiserViewModel keepFieldType;

  public static String lazyClassKeyName = "ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserViewModel";
}
