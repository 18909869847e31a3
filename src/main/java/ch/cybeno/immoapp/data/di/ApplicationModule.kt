/*
 * Hands existing process-wide helpers to Hilt by delegating to their getInstance() accessors, and
 * constructs a single CMPHelper for the application.
 */
package ch.cybeno.immoapp.data.di

import ch.cybeno.common.hf.managers.FavoriteManager
import ch.cybeno.common.hf.managers.UserManager
import ch.cybeno.framework.cmp.CMPHelper
import ch.cybeno.framework.helpers.AppConfigurationHelper
import ch.cybeno.immoapp.managers.AppIndexingManager
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
/**
 * This module is used to provide application-wide dependencies.
 */
class ApplicationModule {
    /**
     * These providers are unscoped, so Hilt calls them on every injection; whether instances are
     * shared depends only on what getInstance() returns.
     */
    @Provides
    fun provideAppConfigurationHelper(): AppConfigurationHelper {
        return AppConfigurationHelper.getInstance()
    }

    @Provides
    fun provideFavoriteManager(): FavoriteManager {
        return FavoriteManager.getInstance()
    }

    @Provides
    fun provideUserManager(): UserManager {
        return UserManager.getInstance()
    }

    @Provides
    fun provideAppIndexingManager(): AppIndexingManager {
        return AppIndexingManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideCMPHelper(): CMPHelper {
        return CMPHelper()
    }
}
