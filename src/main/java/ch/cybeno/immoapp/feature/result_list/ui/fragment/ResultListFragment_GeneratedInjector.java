/*
 * An injector component implements this to fill ResultListFragment's injected fields.
 */
package ch.cybeno.immoapp.feature.result_list.ui.fragment;

public interface ResultListFragment_GeneratedInjector {
  void injectResultListFragment(ResultListFragment resultListFragment);
}
