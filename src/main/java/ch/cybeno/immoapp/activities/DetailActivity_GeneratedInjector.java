/*
 * Declares the hook through which a DetailActivity receives its injected fields.
 */
package ch.cybeno.immoapp.activities;

public interface DetailActivity_GeneratedInjector {
  void injectDetailActivity(DetailActivity detailActivity);
}
