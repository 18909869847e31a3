// Stands in for the consentmanager SDK v2 (net.consentmanager.sdk, no registry serves it): no consent
// layer is shown; the manager reports the choice stored on the device (SharedPreferences
// "consentmanager": "cmpString" and one GRANTED/DENIED entry per ConsentType, DENIED when unset).
package net.consentmanager.sdk

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import net.consentmanager.sdk.consentlayer.model.CmpConfig
import net.consentmanager.sdk.consentlayer.model.valueObjects.ConsentStatus
import net.consentmanager.sdk.consentlayer.model.valueObjects.ConsentType

class CmpManager private constructor(private val prefs: SharedPreferences) {
    private var notOpenedCallback: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var googleAnalyticsCallback: ((Map<ConsentType, ConsentStatus>) -> Unit)? = null

    fun withNotOpenedCallback(callback: () -> Unit) = apply { notOpenedCallback = callback }

    fun withCloseListener(listener: () -> Unit) = apply { closeListener = listener }

    fun withGoogleAnalyticsCallback(callback: (Map<ConsentType, ConsentStatus>) -> Unit) =
        apply { googleAnalyticsCallback = callback }

    fun exportCmpString(): String = prefs.getString("cmpString", "") ?: ""

    /** The stored choice stands, so the layer does not open. */
    fun initialize(activity: Activity) {
        reportConsent()
        notOpenedCallback?.invoke()
    }

    /** The layer "closes" at once, leaving the stored choice as it is. */
    fun openConsentLayer(context: Context) {
        reportConsent()
        closeListener?.invoke()
    }

    private fun reportConsent() {
        googleAnalyticsCallback?.invoke(ConsentType.entries.associateWith {
            ConsentStatus.valueOf(prefs.getString(it.name, null) ?: ConsentStatus.DENIED.name)
        })
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context, config: CmpConfig) =
            CmpManager(context.getSharedPreferences("consentmanager", Context.MODE_PRIVATE))
    }
}
