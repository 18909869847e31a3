/*
 * Entry point in the activity component through which SearchSubscriptionEditActivity is injected;
 * its single method takes the activity instance.
 */
package ch.cybeno.immoapp.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchSubscriptionEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchSubscriptionEditActivity_GeneratedInjector {
  void injectSearchSubscriptionEditActivity(SearchSubscriptionEditActivity searchSubscriptionEditActivity);
}
