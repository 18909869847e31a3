/*
 * Fills the two injected fields of AlertRegisterEmailActivity. It keeps one Provider per
 * dependency; injectMembers takes a value from each provider and assigns it directly to the
 * activity's package-visible fields. This direct assignment is why trackingManager and
 * trackingHelper must not be private. The static inject methods set a single field, and create is
 * the factory used to build this injector from its two providers.
 */
package ch.cybeno.immoapp.activities;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@DaggerGenerated
public final class AlertRegisterEmailActivity_MembersInjector implements
    MembersInjector<AlertRegisterEmailActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public AlertRegisterEmailActivity_MembersInjector(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<AlertRegisterEmailActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AlertRegisterEmailActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(AlertRegisterEmailActivity instance) {
    // Each call asks the providers again, so the value an activity receives depends on how the
    // provider is scoped.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("ch.cybeno.immoapp.activities.AlertRegisterEmailActivity.trackingManager")
  public static void injectTrackingManager(AlertRegisterEmailActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.activities.AlertRegisterEmailActivity.trackingHelper")
  public static void injectTrackingHelper(AlertRegisterEmailActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
