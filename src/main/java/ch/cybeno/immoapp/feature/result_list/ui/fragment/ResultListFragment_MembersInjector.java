/*
 * Fills ResultListFragment's trackingManager and trackingHelper fields. The constructor, or
 * create(), only stores the two providers. Each injectMembers call then asks both providers for
 * values, manager first, and passes them to static setters that write straight into the fragment's
 * package-visible fields.
 */
package ch.cybeno.immoapp.feature.result_list.ui.fragment;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResultListFragment_MembersInjector implements MembersInjector<ResultListFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ResultListFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ResultListFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ResultListFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ResultListFragment instance) {
    // A fresh get() runs on every injection, so whether two fragments share an instance depends on
    // the provider's scope.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Static, so a value can be assigned directly without going through a provider.
   */
  public static void injectTrackingManager(ResultListFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(ResultListFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
