/*
 * Fills the trackingManager and trackingHelper fields of a SearchMaskFragment from two Dagger
 * providers. injectMembers asks each provider for a value on every call and assigns the manager
 * before the helper. The static inject methods each do one direct field assignment and can also be
 * called on their own.
 */
package ch.cybeno.immoapp.fragments;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SearchMaskFragment_MembersInjector implements MembersInjector<SearchMaskFragment> {
  // The provider is kept rather than resolved once, so each injectMembers call gets whatever the
  // provider returns at that time.
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SearchMaskFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<SearchMaskFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SearchMaskFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(SearchMaskFragment instance) {
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectTrackingManager(SearchMaskFragment instance,
      TrackingManager trackingManager) {
    // Writes the field directly, so it must be visible from this package rather than private.
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(SearchMaskFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
