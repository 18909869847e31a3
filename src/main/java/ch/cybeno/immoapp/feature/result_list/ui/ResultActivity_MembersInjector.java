/*
 * Fills the three @Inject fields of ResultActivity from providers. injectMembers asks each
 * provider for one value per call and hands it to a static method that assigns the field directly.
 * This works because the fields are package-private and the class is in the same package.
 */
package ch.cybeno.immoapp.feature.result_list.ui;

import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  // The providers are stored once at construction; create is a static factory equivalent to the
  // constructor.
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

  // Fields are set in this order: tracking manager, tracking helper, then CMP helper. Whether
  // get() returns a shared or a new instance depends on each binding's scope.
  @Override
  public void injectMembers(ResultActivity instance) {
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectCmpHelper(instance, cmpHelperProvider.get());
  }

  // Each static method assigns a single field and needs no injector instance.
  @InjectedFieldSignature("ch.cybeno.immoapp.feature.result_list.ui.ResultActivity.trackingManager")
  public static void injectTrackingManager(ResultActivity instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.feature.result_list.ui.ResultActivity.trackingHelper")
  public static void injectTrackingHelper(ResultActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  @InjectedFieldSignature("ch.cybeno.immoapp.feature.result_list.ui.ResultActivity.cmpHelper")
  public static void injectCmpHelper(ResultActivity instance, CMPHelper cmpHelper) {
    instance.cmpHelper = cmpHelper;
  }
}
