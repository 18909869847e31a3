/*
 * Declares one method that receives a SearchSubscriptionsFragment to fill its members.
 */
package ch.cybeno.immoapp.fragments;

public interface SearchSubscriptionsFragment_GeneratedInjector {
  void injectSearchSubscriptionsFragment(SearchSubscriptionsFragment searchSubscriptionsFragment);
}
