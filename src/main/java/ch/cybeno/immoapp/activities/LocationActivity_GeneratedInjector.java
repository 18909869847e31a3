/*
 * Declares the hook through which a LocationActivity receives its injected fields.
 */
package ch.cybeno.immoapp.activities;

public interface LocationActivity_GeneratedInjector {
  void injectLocationActivity(LocationActivity locationActivity);
}
