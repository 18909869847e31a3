/*
 * Injects the tracking dependencies of FavoritesFragment. The two providers are kept as final
 * fields. injectMembers resolves each one per call, manager first and then helper. The static
 * setters take the resolved values and assign them to the fragment's fields, and they can also be
 * called alone with ready values.
 */
package ch.cybeno.immoapp.fragments;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public FavoritesFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new FavoritesFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The order matters only if resolving one provider affects the other, because each assignment
    // is independent.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Direct field write, so FavoritesFragment's field must be visible in this package.
   */
  public static void injectTrackingManager(FavoritesFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(FavoritesFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
