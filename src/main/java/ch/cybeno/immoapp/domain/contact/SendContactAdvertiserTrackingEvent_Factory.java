/*
 * Builds SendContactAdvertiserTrackingEvent from a TrackingManager and a TrackingHelper. Both
 * dependencies are kept as providers and read only when get is called. get passes them to
 * newInstance in the order the constructor takes them, manager first and helper second. Each call
 * produces a fresh instance.
 */
package ch.cybeno.immoapp.domain.contact;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendContactAdvertiserTrackingEvent_Factory implements Factory<SendContactAdvertiserTrackingEvent> {
  private final Provider<TrackingManager> trackingManagerProvider;

  // Second constructor argument; read through its provider only at get time, like the manager.
  private final Provider<TrackingHelper> trackingHelperProvider;

  public SendContactAdvertiserTrackingEvent_Factory(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public SendContactAdvertiserTrackingEvent get() {
    // Reads the manager provider, then the helper provider, and builds a new event object from
    // both.
    return newInstance(trackingManagerProvider.get(), trackingHelperProvider.get());
  }

  public static SendContactAdvertiserTrackingEvent_Factory create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SendContactAdvertiserTrackingEvent_Factory(trackingManagerProvider, trackingHelperProvider);
  }

  // Builds the object directly from concrete values; the argument order matches the constructor.
  public static SendContactAdvertiserTrackingEvent newInstance(TrackingManager trackingManager,
      TrackingHelper trackingHelper) {
    return new SendContactAdvertiserTrackingEvent(trackingManager, trackingHelper);
  }
}
