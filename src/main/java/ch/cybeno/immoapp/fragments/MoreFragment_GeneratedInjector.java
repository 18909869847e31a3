/*
 * Declares the injection method for a MoreFragment instance.
 */
package ch.cybeno.immoapp.fragments;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
