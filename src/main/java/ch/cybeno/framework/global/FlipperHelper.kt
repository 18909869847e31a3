package ch.cybeno.framework.global

import android.content.Context
import com.facebook.flipper.plugins.inspector.DescriptorMapping
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader

/**
 * Flipper debugging setup: the plugins the app's Flipper client gets, and the interceptor that
 * shows network calls in the network plugin.
 */
object FlipperHelper {

    private val networkFlipperPlugin = NetworkFlipperPlugin()

    val networkInterceptor = FlipperOkhttpInterceptor(networkFlipperPlugin)

    fun initialize(context: Context) {
        SoLoader.init(context, false)
    }

    fun getInspectorFlipperPlugin(context: Context) = InspectorFlipperPlugin(context, DescriptorMapping.withDefaults())

    fun getNetworkFlipperPlugin() = networkFlipperPlugin
}
