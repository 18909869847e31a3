/*
 * Fills the trackingManager and trackingHelper fields of a ValuuCalculatorActivity from two
 * Providers given at construction. injectMembers asks each Provider for a value on every call, so
 * whether instances are shared depends on how each Provider is bound. The static inject methods
 * assign the fields directly, so those fields must be visible within this package.
 */
package ch.cybeno.immoapp.valuu.presentation;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValuuCalculatorActivity_MembersInjector implements MembersInjector<ValuuCalculatorActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ValuuCalculatorActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ValuuCalculatorActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    // Just wraps the two providers; nothing is fetched from them until injectMembers runs.
    return new ValuuCalculatorActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ValuuCalculatorActivity instance) {
    // The tracking manager is set first, then the helper; each get happens per injected instance.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectTrackingManager(ValuuCalculatorActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(ValuuCalculatorActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
