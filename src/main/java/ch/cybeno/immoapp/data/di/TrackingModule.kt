package ch.cybeno.immoapp.data.di

import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.tracking.CybenoTrackingManager
import ch.cybeno.tracking.TrackingManager
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
/**
 * This module is used to provide dependencies that are related to tracking.
 */
internal object TrackingModule {
    /**
     * Unscoped: each injection gets a new CybenoTrackingManager, and likewise a new
     * TrackingHelper below.
     */
    @Provides
    fun providesTrackingManager(): TrackingManager {
        return CybenoTrackingManager()
    }

    @Provides
    fun providedTrackingHelper(): TrackingHelper {
        return TrackingHelper()
    }
}
