/*
 * Declares the injection method for a LocationMapFragment instance.
 */
package ch.cybeno.immoapp.fragments;

public interface LocationMapFragment_GeneratedInjector {
  void injectLocationMapFragment(LocationMapFragment locationMapFragment);
}
