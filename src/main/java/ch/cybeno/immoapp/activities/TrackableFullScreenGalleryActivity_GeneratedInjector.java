/*
 * Entry point in the activity component that declares how TrackableFullScreenGalleryActivity is
 * injected, tied to that activity by OriginatingElement.
 */
package ch.cybeno.immoapp.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrackableFullScreenGalleryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TrackableFullScreenGalleryActivity_GeneratedInjector {
  void injectTrackableFullScreenGalleryActivity(
      TrackableFullScreenGalleryActivity trackableFullScreenGalleryActivity);
}
