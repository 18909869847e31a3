/*
 * Fills the fragment's two @Inject fields, trackingManager and trackingHelper, from providers. The
 * constructor or create keeps both providers. On each call, injectMembers asks each provider for a
 * value and assigns it through the static setters, which can also be called on their own.
 */
package ch.cybeno.immoapp.fragments;

import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
public final class SearchSubscriptionsFragment_MembersInjector implements MembersInjector<SearchSubscriptionsFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SearchSubscriptionsFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<SearchSubscriptionsFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SearchSubscriptionsFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(SearchSubscriptionsFragment instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is bound.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.fragments.SearchSubscriptionsFragment.trackingManager")
  public static void injectTrackingManager(SearchSubscriptionsFragment instance,
      TrackingManager trackingManager) {
    // The fields are package-private and this class is in the same package, so a direct write
    // works without reflection.
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.fragments.SearchSubscriptionsFragment.trackingHelper")
  public static void injectTrackingHelper(SearchSubscriptionsFragment instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
