/*
 * Assigns the five injected fields of a MoreFragment from matching providers: tracking manager,
 * tracking helper, consent helper, and the log-in and log-out use cases. injectMembers calls get
 * on each provider once per injection and passes the value to a static setter that writes the
 * package-private field directly, which is why those fields in MoreFragment are not private.
 * create returns a new instance and is interchangeable with the constructor.
 */
package ch.cybeno.immoapp.fragments;

import ch.cybeno.framework.auth.usecase.LogInUseCase;
import ch.cybeno.framework.auth.usecase.LogOutUseCase;
import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<CMPHelper> cmpHelperProvider;

  private final Provider<LogInUseCase> logInUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  // Providers are only stored here; no dependency is obtained until injectMembers runs.
  public MoreFragment_MembersInjector(Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<CMPHelper> cmpHelperProvider,
      Provider<LogInUseCase> logInUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.cmpHelperProvider = cmpHelperProvider;
    this.logInUseCaseProvider = logInUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<CMPHelper> cmpHelperProvider,
      Provider<LogInUseCase> logInUseCaseProvider, Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new MoreFragment_MembersInjector(trackingManagerProvider, trackingHelperProvider, cmpHelperProvider, logInUseCaseProvider, logOutUseCaseProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Fields are set in this order, and each get may yield a new or a shared object depending on
    // how that provider is bound.
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectCmpHelper(instance, cmpHelperProvider.get());
    injectLogInUseCase(instance, logInUseCaseProvider.get());
    injectLogOutUseCase(instance, logOutUseCaseProvider.get());
  }

  // Each static setter writes one field and can be used on its own, without the providers.
  public static void injectTrackingManager(MoreFragment instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectTrackingHelper(MoreFragment instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectCmpHelper(MoreFragment instance, CMPHelper cmpHelper) {
    instance.cmpHelper = cmpHelper;
  }

  public static void injectLogInUseCase(MoreFragment instance, LogInUseCase logInUseCase) {
    instance.logInUseCase = logInUseCase;
  }

  public static void injectLogOutUseCase(MoreFragment instance, LogOutUseCase logOutUseCase) {
    instance.logOutUseCase = logOutUseCase;
  }
}
