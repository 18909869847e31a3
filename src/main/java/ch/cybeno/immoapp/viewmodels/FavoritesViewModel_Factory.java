/*
 * Creates FavoritesViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency. Each get() call reads a value from all four providers in turn and then
 * hands them to newInstance, which calls the view model's constructor. create() wraps four
 * providers into a factory. newInstance can also be called on its own with dependencies that are
 * already resolved, so no providers are needed.
 */
package ch.cybeno.immoapp.viewmodels;

import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<UserManager> userManagerProvider;

  public FavoritesViewModel_Factory(Provider<FavoriteManager> favoriteManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<UserManager> userManagerProvider) {
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Every call builds a new view model. Whether the four managers are shared between calls
    // depends on how their providers are scoped, not on this class.
    return newInstance(favoriteManagerProvider.get(), trackingManagerProvider.get(), trackingHelperProvider.get(), userManagerProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<UserManager> userManagerProvider) {
    return new FavoritesViewModel_Factory(favoriteManagerProvider, trackingManagerProvider, trackingHelperProvider, userManagerProvider);
  }

  /**
   * get() delegates here, so a change to the view model's constructor parameters must be matched
   * in this signature and in the provider arguments passed from get().
   */
  public static FavoritesViewModel newInstance(FavoriteManager favoriteManager,
      TrackingManager trackingManager, TrackingHelper trackingHelper, UserManager userManager) {
    return new FavoritesViewModel(favoriteManager, trackingManager, trackingHelper, userManager);
  }
}
