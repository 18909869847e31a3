/*
 * Sets CybenoRatingFragment's trackingManager and trackingHelper fields. The injector keeps one
 * provider per field. injectMembers pulls a value from each provider in a fixed order, manager
 * before helper, and hands it to a static setter. That setter assigns the field directly, which
 * needs the fields to be package-visible and not final.
 */
package ch.cybeno.immoapp.fragments;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CybenoRatingFragment_MembersInjector implements MembersInjector<CybenoRatingFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public CybenoRatingFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<CybenoRatingFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CybenoRatingFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(CybenoRatingFragment instance) {
    // Each call asks the providers again, so injecting the same fragment twice may swap in new
    // instances.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Usable without a provider, for example to assign a prepared TrackingManager directly.
   */
  public static void injectTrackingManager(CybenoRatingFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(CybenoRatingFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
