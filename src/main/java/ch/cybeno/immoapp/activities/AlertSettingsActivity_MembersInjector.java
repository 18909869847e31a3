/*
 * Assigns TrackingManager and TrackingHelper to an AlertSettingsActivity instance. create builds
 * the injector from two providers. injectMembers reads one value from each provider and writes it
 * to the activity's package-visible fields through the static helpers, which can also set either
 * field on its own. Because the fields are written directly, they must stay non-private and be set
 * before onCreate sends its screen-view event.
 */
package ch.cybeno.immoapp.activities;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@DaggerGenerated
public final class AlertSettingsActivity_MembersInjector implements
    MembersInjector<AlertSettingsActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public AlertSettingsActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<AlertSettingsActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AlertSettingsActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(AlertSettingsActivity instance) {
    // Each provider is queried once per injection, in the same order as in the sibling injector.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * Names the exact field this method assigns, in fully qualified form.
   */
  @InjectedFieldSignature("ch.cybeno.immoapp.activities.AlertSettingsActivity.trackingManager")
  public static void injectTrackingManager(AlertSettingsActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.activities.AlertSettingsActivity.trackingHelper")
  public static void injectTrackingHelper(AlertSettingsActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
