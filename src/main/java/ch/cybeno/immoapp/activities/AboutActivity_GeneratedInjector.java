/*
 * Declares one method that supplies an AboutActivity instance with its injected dependencies.
 */
package ch.cybeno.immoapp.activities;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
