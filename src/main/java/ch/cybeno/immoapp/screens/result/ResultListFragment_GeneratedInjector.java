/*
 * Declares the entry point that injects a ResultListFragment's members.
 */
package ch.cybeno.immoapp.screens.result;

public interface ResultListFragment_GeneratedInjector {
  void injectResultListFragment(ResultListFragment resultListFragment);
}
