/*
 * Declares the single injection entry point that fills a MainActivity's injected members.
 */
package ch.cybeno.immoapp.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
