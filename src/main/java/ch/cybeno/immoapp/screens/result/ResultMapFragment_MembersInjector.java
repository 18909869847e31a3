/*
 * Fills the TrackingManager and TrackingHelper fields of a ResultMapFragment from two Dagger
 * providers. create wraps the providers in a new injector. Each injectMembers call takes one
 * instance from each provider, manager first, and assigns it through the static setters, which
 * write the fields directly with no checks.
 */
package ch.cybeno.immoapp.screens.result;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResultMapFragment_MembersInjector implements MembersInjector<ResultMapFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public ResultMapFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<ResultMapFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ResultMapFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(ResultMapFragment instance) {
    // Provider.get runs on every injection, so each fragment gets whatever instance the provider's
    // binding supplies at that moment.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectTrackingManager(ResultMapFragment instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(ResultMapFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
