/*
 * Lets Hilt inject three objects that come from static getInstance accessors. None of the
 * providers has a scope annotation, so each injection calls getInstance again. Whether callers
 * share one object depends on what that accessor returns.
 */
package ch.cybeno.framework.di

import android.webkit.CookieManager
import ch.cybeno.framework.helpers.LocaleHelper
import ch.cybeno.framework.managers.CybenoUserManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FrameworkModule {

    companion object {
        @Provides
        fun provideCookieManager(): CookieManager = CookieManager.getInstance()

        @Provides
        fun provideCybenoUserManager(): CybenoUserManager = CybenoUserManager.getInstance()

        @Provides
        fun provideLocaleHelper(): LocaleHelper = LocaleHelper.getInstance()
    }
}
