/*
 * An injector component implements this to fill DetailFragment's injected fields.
 */
package ch.cybeno.immoapp.fragments;

public interface DetailFragment_GeneratedInjector {
  void injectDetailFragment(DetailFragment detailFragment);
}
