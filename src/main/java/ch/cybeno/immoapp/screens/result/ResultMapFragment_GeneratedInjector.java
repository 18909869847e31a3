/*
 * Declares the entry point that injects a ResultMapFragment's members.
 */
package ch.cybeno.immoapp.screens.result;

public interface ResultMapFragment_GeneratedInjector {
  void injectResultMapFragment(ResultMapFragment resultMapFragment);
}
