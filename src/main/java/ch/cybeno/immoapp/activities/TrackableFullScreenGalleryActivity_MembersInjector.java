/*
 * Sets TrackableFullScreenGalleryActivity's tracking manager and tracking helper fields from two
 * providers. The constructor or create stores the providers, and injectMembers reads each provider
 * anew on every call, then assigns the manager and then the helper.
 */
package ch.cybeno.immoapp.activities;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackableFullScreenGalleryActivity_MembersInjector implements MembersInjector<TrackableFullScreenGalleryActivity> {
  // Queried on every injectMembers call rather than once, so the provider decides whether
  // instances are shared.
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public TrackableFullScreenGalleryActivity_MembersInjector(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<TrackableFullScreenGalleryActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new TrackableFullScreenGalleryActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(TrackableFullScreenGalleryActivity instance) {
    // The manager is assigned before the helper; each static setter can also be used alone, for
    // example to set one field in isolation.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.activities.TrackableFullScreenGalleryActivity.trackingManager")
  public static void injectTrackingManager(TrackableFullScreenGalleryActivity instance,
      TrackingManager trackingManager) {
    // Writes the field directly, so it must be reachable from this package.
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.activities.TrackableFullScreenGalleryActivity.trackingHelper")
  public static void injectTrackingHelper(TrackableFullScreenGalleryActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
