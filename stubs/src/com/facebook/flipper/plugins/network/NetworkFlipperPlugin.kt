// Stands in for Flipper's network plugin (flipper-network-plugin; Flipper loads native code, which
// Robolectric cannot run): the plugin and an OkHttp interceptor that passes requests on unchanged.
package com.facebook.flipper.plugins.network

import com.facebook.flipper.core.FlipperPlugin
import okhttp3.Interceptor
import okhttp3.Response

class NetworkFlipperPlugin : FlipperPlugin {
    override fun getId() = "Network"
}

class FlipperOkhttpInterceptor(plugin: NetworkFlipperPlugin) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
