// Stands in for Flipper (com.facebook.flipper:flipper is served but loads native code, which
// Robolectric cannot run): the one client, which keeps its plugins and logs its start.
package com.facebook.flipper.android

import android.content.Context
import android.util.Log
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.core.FlipperPlugin

object AndroidFlipperClient : FlipperClient {
    private val plugins = linkedMapOf<String, FlipperPlugin>()

    @JvmStatic
    fun getInstance(context: Context): FlipperClient = this

    override fun addPlugin(plugin: FlipperPlugin) {
        plugins[plugin.getId()] = plugin
    }

    override fun start() {
        Log.i("Flipper", "started (stand-in, no desktop connection): ${plugins.keys}")
    }
}
