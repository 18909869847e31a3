/*
 * Fills ResultActivity's three @Inject fields from Providers: create or the constructor stores one
 * provider per dependency, and injectMembers asks each provider for an instance and assigns it
 * through the matching static setter.
 */
package ch.cybeno.immoapp.screens.result;

import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<CMPHelper> cmpHelperProvider;

  public ResultActivity_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<CMPHelper> cmpHelperProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.cmpHelperProvider = cmpHelperProvider;
  }

  public static MembersInjector<ResultActivity> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<CMPHelper> cmpHelperProvider) {
    return new ResultActivity_MembersInjector(trackingManagerProvider, trackingHelperProvider, cmpHelperProvider);
  }

  // Assigns the tracking manager, then the tracking helper, then the consent helper. Whether each
  // get returns a shared or a new instance depends on how that dependency is bound.
  @Override
  public void injectMembers(ResultActivity instance) {
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectCmpHelper(instance, cmpHelperProvider.get());
  }

  // Writes the field directly; this works because the class shares ResultActivity's package and
  // the injected fields are package-private rather than private.
  @InjectedFieldSignature("ch.cybeno.immoapp.screens.result.ResultActivity.trackingManager")
  public static void injectTrackingManager(ResultActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.screens.result.ResultActivity.trackingHelper")
  public static void injectTrackingHelper(ResultActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.screens.result.ResultActivity.cmpHelper")
  public static void injectCmpHelper(ResultActivity instance, CMPHelper cmpHelper) {
    instance.cmpHelper = cmpHelper;
  }
}
