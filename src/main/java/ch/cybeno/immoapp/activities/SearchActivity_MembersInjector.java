/*
 * Fills SearchActivity's two tracking fields from providers. The constructor or create stores one
 * provider per field. injectMembers reads a fresh value from each provider on every call and
 * assigns the tracking manager before the tracking helper, using static setters that can also be
 * called on their own.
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
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  // Read once per injectMembers call; this class caches no value.
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SearchActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SearchActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.activities.SearchActivity.trackingManager")
  public static void injectTrackingManager(SearchActivity instance,
      TrackingManager trackingManager) {
    // Direct assignment works because the field has no access modifier and this class is in the
    // same package.
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.activities.SearchActivity.trackingHelper")
  public static void injectTrackingHelper(SearchActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
