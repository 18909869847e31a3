/*
 * Builds and caches a consent-manager instance, shows its consent layer, and passes the user's
 * choices on to Firebase Analytics as consent settings. The manager, the listener set and the open
 * flag live in the companion object, so every CMPHelper shares them. The remembered context
 * belongs to each instance. getManager is the one place that creates the manager and registers its
 * callbacks; those callbacks clear the open flag and, on close, notify the listeners. While the
 * flag is set, openConsentLayer does nothing.
 */
package ch.cybeno.framework.cmp

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import ch.cybeno.framework.helpers.EnvironmentHelper
import ch.cybeno.framework.helpers.LocaleHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import net.consentmanager.sdk.CmpManager
import net.consentmanager.sdk.consentlayer.model.CmpConfig
import net.consentmanager.sdk.consentlayer.model.CmpUIConfig
import net.consentmanager.sdk.consentlayer.model.valueObjects.ConsentStatus
import net.consentmanager.sdk.consentlayer.model.valueObjects.ConsentType

class CMPHelper {
    private val LIVE_CMP_ID = "YOUR_LIVE_CMP_ID"
    private val DEVELOPMENT_CMP_ID = "YOUR_DEVELOPMENT_CMP_ID"

    /**
     * Compared with == in getManager; because it belongs to each instance, a newly created helper
     * always builds a new manager on first use and replaces the shared one.
     */
    private var currentContext: Context? = null

    interface CMPStateChangeListener {
        fun cmpStateDidChange()
    }

    companion object {
        private var manager: CmpManager? = null
        private val listeners: MutableSet<CMPStateChangeListener> = mutableSetOf()
        /**
         * Set before a layer is requested and cleared only by the not-opened or close callback.
         */
        private var isOpen: Boolean = false

        /**
         * Returns null until some helper has created a manager.
         */
        fun getConsentString(): String? {
            return manager?.exportCmpString()
        }

        fun addListener(listener: CMPStateChangeListener) {
            listeners += listener
        }

        fun removeListener(listener: CMPStateChangeListener) {
            listeners -= listener
        }
    }

    /**
     * Only the LIVE environment gets the live id; every other environment uses the development id.
     */
    private fun getCmpId(): String {
        return if (EnvironmentHelper.environment == EnvironmentHelper.Environment.LIVE) {
            LIVE_CMP_ID
        } else {
            DEVELOPMENT_CMP_ID
        }
    }

    fun initializeCmpManager(activity: Activity) {
        // Set without checking the flag first, so openConsentLayer stays a no-op until a callback
        // clears it.
        isOpen = true
        getManager(activity).initialize(activity)
    }

    fun openConsentLayer(activity: Activity) {
        if (isOpen) {
            return
        }

        isOpen = true

        getManager(activity).openConsentLayer(activity)
    }


    private fun getManager(context: Context): CmpManager {

        // Reuse the existing manager as long as the context has not changed
        if (currentContext == context && manager != null) {
            return manager as CmpManager
        }

        currentContext = context
        // Alpha 128 out of 255 on opaque black gives a roughly half-transparent black backdrop,
        // 0x80000000.
        val semitransparentBlack: Int = ColorUtils.setAlphaComponent(0xff000000.toInt(), 128)
        CmpUIConfig.setBackgroundDrawable(ColorDrawable(semitransparentBlack))
        CmpUIConfig.setPopupInteractionBlockingOverlay(true)
        CmpUIConfig.configureCenterScreen(context, 0f, 0f)

        // CmpConfig is used as an object, not constructed, so the fields set below are shared
        // configuration that createInstance reads.
        val cmpConfig = CmpConfig

        cmpConfig.id = getCmpId()
        cmpConfig.domain = "delivery.consentmanager.net"
        cmpConfig.setAppName("app.example")
        cmpConfig.setLanguage(LocaleHelper.getInstance().getLanguage(context))

        val cmpManager = CmpManager.createInstance(context, cmpConfig)
        cmpManager.withNotOpenedCallback { isOpen = false }
        cmpManager.withCloseListener {
            isOpen = false

            // Listeners are told only when the layer closes, not when it fails to open.
            listeners.forEach {
                it.cmpStateDidChange()
            }
        }

        cmpManager.withGoogleAnalyticsCallback {
            updateGoogleConsent(it)
        }

        manager = cmpManager

        return cmpManager
    }

    private fun updateGoogleConsent(consentMap: Map<ConsentType, ConsentStatus>) {
        val resultingMap: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
            consentMap.entries.associate { (type, status) ->
                type.toType() to status.toStatus()
            }.toMutableMap()

        Firebase.analytics.setConsent(resultingMap)
        // Collection is switched on after the consent flags are applied, whatever their values.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
    }

    private fun ConsentType.toType(): FirebaseAnalytics.ConsentType {
        // This is an exhaustive when with no else, so a new ConsentType constant stops compilation
        // here until it is mapped.
        return when (this) {
            ConsentType.ANALYTICS_STORAGE -> FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
            ConsentType.AD_STORAGE -> FirebaseAnalytics.ConsentType.AD_STORAGE
            ConsentType.AD_USER_DATA -> FirebaseAnalytics.ConsentType.AD_USER_DATA
            ConsentType.AD_PERSONALIZATION -> FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
        }
    }

    private fun ConsentStatus.toStatus(): FirebaseAnalytics.ConsentStatus {
        return when (this) {
            ConsentStatus.GRANTED -> FirebaseAnalytics.ConsentStatus.GRANTED
            ConsentStatus.DENIED -> FirebaseAnalytics.ConsentStatus.DENIED
        }
    }
}
