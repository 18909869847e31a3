// Stands in for the consentmanager SDK v2 (net.consentmanager.sdk, no registry serves it): the CMP
// settings and the consent layer's look; this stand-in shows no layer and asks no server, so they
// take no effect.
package net.consentmanager.sdk.consentlayer.model

import android.content.Context
import android.graphics.drawable.Drawable

object CmpConfig {
    var id: String = ""
    var domain: String = ""

    fun setAppName(name: String) {}

    fun setLanguage(lang: String) {}
}

object CmpUIConfig {
    fun setBackgroundDrawable(drawable: Drawable) {}

    fun setPopupInteractionBlockingOverlay(blocking: Boolean) {}

    fun configureCenterScreen(context: Context, heightFactor: Float, widthFactor: Float) {}
}
