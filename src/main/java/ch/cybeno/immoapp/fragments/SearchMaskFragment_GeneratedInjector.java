/*
 * Declares the one method through which a SearchMaskFragment instance is handed over for
 * injection.
 */
package ch.cybeno.immoapp.fragments;

public interface SearchMaskFragment_GeneratedInjector {
  void injectSearchMaskFragment(SearchMaskFragment SearchMaskFragment);
}
