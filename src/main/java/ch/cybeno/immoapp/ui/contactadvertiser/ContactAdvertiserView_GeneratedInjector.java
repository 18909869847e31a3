/*
 * Declares the one method through which a ContactAdvertiserView receives its injected
 * dependencies.
 */
package ch.cybeno.immoapp.ui.contactadvertiser;

public interface ContactAdvertiserView_GeneratedInjector {
  void injectContactAdvertiserView(ContactAdvertiserView contactAdvertiserView);
}
