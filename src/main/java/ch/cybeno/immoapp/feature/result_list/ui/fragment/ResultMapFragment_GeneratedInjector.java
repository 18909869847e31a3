/*
 * An injector component implements this to fill ResultMapFragment's injected fields.
 */
package ch.cybeno.immoapp.feature.result_list.ui.fragment;

public interface ResultMapFragment_GeneratedInjector {
  void injectResultMapFragment(ResultMapFragment resultMapFragment);
}
