// Stands in for Flipper (com.facebook.flipper:flipper is served but loads native code, which
// Robolectric cannot run): the client keeps its plugins; start() only logs, no desktop is reached.
package com.facebook.flipper.core

interface FlipperPlugin {
    fun getId(): String
}

interface FlipperClient {
    fun addPlugin(plugin: FlipperPlugin)

    fun start()
}
