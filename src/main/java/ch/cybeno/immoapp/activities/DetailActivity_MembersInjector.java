/*
 * Fills the three @Inject fields of DetailActivity from their providers. injectMembers asks each
 * provider for one value per call, in the order tracking manager, tracking helper, CMP helper, and
 * writes each value directly into the activity's package-visible field. Each static inject method
 * sets a single field, so one can be called on its own. The providers are fixed at construction,
 * either through the constructor or through create.
 */
package ch.cybeno.immoapp.activities;

import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<CMPHelper> cmpHelperProvider;

  public DetailActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<CMPHelper> cmpHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.cmpHelperProvider = cmpHelperProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<CMPHelper> cmpHelperProvider) {
    return new DetailActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider, cmpHelperProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // get() is called once for each activity injected. Whether repeated calls return a shared
    // object depends on how each provider is bound.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectCmpHelper(instance, cmpHelperProvider.get());
  }

  public static void injectTrackingManager(DetailActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(DetailActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectCmpHelper(DetailActivity instance, CMPHelper cmpHelper) {
    instance.cmpHelper = cmpHelper;
  }
}
