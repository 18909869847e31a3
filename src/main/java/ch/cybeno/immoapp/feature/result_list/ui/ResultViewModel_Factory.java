/*
 * Builds ResultViewModel instances from a search web service and a tracking manager. get() pulls
 * both dependencies from their providers on every call and passes them to newInstance.
 */
package ch.cybeno.immoapp.feature.result_list.ui;

import ch.cybeno.common.hf.webservices.SearchWebService;
import ch.cybeno.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  // Providers are held rather than values, so each get() fetches dependencies at creation time.
  private final Provider<SearchWebService> webServiceProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public ResultViewModel_Factory(Provider<SearchWebService> webServiceProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public ResultViewModel get() {
    return newInstance(webServiceProvider.get(), trackingManagerProvider.get());
  }

  public static ResultViewModel_Factory create(Provider<SearchWebService> webServiceProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new ResultViewModel_Factory(webServiceProvider, trackingManagerProvider);
  }

  // Lets callers that already hold both dependencies construct the view model without providers.
  public static ResultViewModel newInstance(SearchWebService webService,
      TrackingManager trackingManager) {
    return new ResultViewModel(webService, trackingManager);
  }
}
