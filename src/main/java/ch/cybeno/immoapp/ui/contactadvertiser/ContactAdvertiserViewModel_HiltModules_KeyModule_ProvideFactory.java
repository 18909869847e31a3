/*
 * Hands Dagger the key module's value, always true, boxed as a Boolean. create() returns a single
 * factory that the holder class builds only when it is first loaded.
 */
package ch.cybeno.immoapp.ui.contactadvertiser;

import dagger.internal.Factory;

public final class ContactAdvertiserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactAdvertiserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactAdvertiserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContactAdvertiserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactAdvertiserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
