/*
 * Declares a single injection method taking the HFApplication instance.
 */
package ch.cybeno.immoapp;

public interface HFApplication_GeneratedInjector {
  void injectHFApplication(HFApplication hFApplication);
}
