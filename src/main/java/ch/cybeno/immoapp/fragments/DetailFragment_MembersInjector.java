/*
 * Supplies DetailFragment with its TrackingManager and TrackingHelper. The providers are stored at
 * construction and stay untouched until injectMembers runs. On each call it reads
 * trackingManagerProvider and then trackingHelperProvider, and assigns both results to the
 * fragment through the static setters.
 */
package ch.cybeno.immoapp.fragments;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public DetailFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<DetailFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new DetailFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // Resolved at injection time rather than at construction, so the providers can be created
    // before their values are available.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Overwrites any value the field already holds.
   */
  public static void injectTrackingManager(DetailFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(DetailFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
