/*
 * Fills the injectable fields of an HFApplication from Dagger providers. The constructor and
 * create store one provider per field, and injectMembers asks each provider for its value and
 * assigns it through the static helpers, in a fixed order. The Flipper client is the exception: it
 * is wrapped in a lazy holder, so no FlipperClient is built during injection. The static helpers
 * let code that already holds a value set a single field without going through a provider.
 */
package ch.cybeno.immoapp;

import androidx.hilt.work.HiltWorkerFactory;

import ch.cybeno.framework.auth.usecase.AuthMigrationUseCase;
import ch.cybeno.immoapp.kmp.AuthKmp;
import ch.cybeno.immoapp.kmp.DeviceConfigurationKmp;
import ch.cybeno.immoapp.kmp.EventSenderKmp;
import ch.cybeno.immoapp.kmp.GetPlatformSearchCriteriaKmp;
import ch.cybeno.tracking.TrackingManager;

import com.facebook.flipper.core.FlipperClient;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Keeps only providers, not values; each injectMembers call asks them again, so an unscoped
 * binding yields a fresh object for every injected application.
 */
public final class HFApplication_MembersInjector implements MembersInjector<HFApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<FlipperClient> flipperClientProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AuthMigrationUseCase> authMigrationUseCaseProvider;

  private final Provider<AuthKmp> authKmpProvider;

  private final Provider<DeviceConfigurationKmp> deviceConfigurationKmpProvider;

  private final Provider<GetPlatformSearchCriteriaKmp> getPlatformSearchCriteriaKmpProvider;

  private final Provider<EventSenderKmp> eventSenderKmpProvider;

  /**
   * The parameter order must match create and the field layout; two providers of the same type
   * would be silently swapped if reordered.
   */
  public HFApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FlipperClient> flipperClientProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AuthMigrationUseCase> authMigrationUseCaseProvider,
      Provider<AuthKmp> authKmpProvider,
      Provider<DeviceConfigurationKmp> deviceConfigurationKmpProvider,
      Provider<GetPlatformSearchCriteriaKmp> getPlatformSearchCriteriaKmpProvider,
      Provider<EventSenderKmp> eventSenderKmpProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.flipperClientProvider = flipperClientProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.authMigrationUseCaseProvider = authMigrationUseCaseProvider;
    this.authKmpProvider = authKmpProvider;
    this.deviceConfigurationKmpProvider = deviceConfigurationKmpProvider;
    this.getPlatformSearchCriteriaKmpProvider = getPlatformSearchCriteriaKmpProvider;
    this.eventSenderKmpProvider = eventSenderKmpProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<HFApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<FlipperClient> flipperClientProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AuthMigrationUseCase> authMigrationUseCaseProvider,
      Provider<AuthKmp> authKmpProvider,
      Provider<DeviceConfigurationKmp> deviceConfigurationKmpProvider,
      Provider<GetPlatformSearchCriteriaKmp> getPlatformSearchCriteriaKmpProvider,
      Provider<EventSenderKmp> eventSenderKmpProvider) {
    return new HFApplication_MembersInjector(workerFactoryProvider, flipperClientProvider, trackingManagerProvider, authMigrationUseCaseProvider, authKmpProvider, deviceConfigurationKmpProvider, getPlatformSearchCriteriaKmpProvider, eventSenderKmpProvider);
  }

  @Override
  public void injectMembers(HFApplication instance) {
    // Every provider except the Flipper one is resolved here, so a failing binding aborts
    // injection and leaves the later fields unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first get, and returns the cached
    // client on every later get.
    injectFlipperClient(instance, DoubleCheck.lazy(flipperClientProvider));
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAuthMigrationUseCase(instance, authMigrationUseCaseProvider.get());
    injectAuthKmp(instance, authKmpProvider.get());
    injectDeviceConfigurationKmp(instance, deviceConfigurationKmpProvider.get());
    injectGetPlatformSearchCriteriaKmp(instance, getPlatformSearchCriteriaKmpProvider.get());
    injectEventSenderKmp(instance, eventSenderKmpProvider.get());
  }

  public static void injectWorkerFactory(HFApplication instance, HiltWorkerFactory workerFactory) {
    // Direct assignment requires the HFApplication field to be accessible from this package, so it
    // cannot be private.
    instance.workerFactory = workerFactory;
  }

  public static void injectFlipperClient(HFApplication instance,
      Lazy<FlipperClient> flipperClient) {
    // The field holds the Lazy wrapper, so application code must call get to obtain the client.
    instance.flipperClient = flipperClient;
  }

  public static void injectTrackingManager(HFApplication instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAuthMigrationUseCase(HFApplication instance,
      AuthMigrationUseCase authMigrationUseCase) {
    instance.authMigrationUseCase = authMigrationUseCase;
  }

  public static void injectAuthKmp(HFApplication instance, AuthKmp authKmp) {
    instance.authKmp = authKmp;
  }

  public static void injectDeviceConfigurationKmp(HFApplication instance,
      DeviceConfigurationKmp deviceConfigurationKmp) {
    instance.deviceConfigurationKmp = deviceConfigurationKmp;
  }

  public static void injectGetPlatformSearchCriteriaKmp(HFApplication instance,
      GetPlatformSearchCriteriaKmp getPlatformSearchCriteriaKmp) {
    instance.getPlatformSearchCriteriaKmp = getPlatformSearchCriteriaKmp;
  }

  public static void injectEventSenderKmp(HFApplication instance, EventSenderKmp eventSenderKmp) {
    instance.eventSenderKmp = eventSenderKmp;
  }
}
