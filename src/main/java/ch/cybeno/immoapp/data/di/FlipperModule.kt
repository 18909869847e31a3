/*
 * Creates the Flipper debugging client once per application. It first initializes FlipperHelper
 * with the application context, then registers the inspector and network plugins obtained from
 * that helper.
 */
package ch.cybeno.immoapp.data.di

import android.content.Context
import ch.cybeno.framework.global.FlipperHelper
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.core.FlipperClient
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FlipperModule {
    @Provides
    @Singleton
    fun provideFlipperClient(@ApplicationContext context: Context): FlipperClient {
        // Initialization runs first, so the plugin getters below are called on an initialized
        // helper.
        FlipperHelper.initialize(context)
        val client = AndroidFlipperClient.getInstance(context)
        client.addPlugin(FlipperHelper.getInspectorFlipperPlugin(context))
        client.addPlugin(FlipperHelper.getNetworkFlipperPlugin())
        return client
    }
}
