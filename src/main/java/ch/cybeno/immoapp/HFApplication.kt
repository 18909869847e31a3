/*
 * Application entry point that sets the locale, seeds app-wide helpers and wires up startup
 * services. onCreate fills the context and app information before super.onCreate, which performs
 * Hilt injection. Everything that uses the injected fields runs after that call. Default tracking
 * parameters are built once at start and rebuilt whenever the user manager reports a state change.
 * WorkManager gets its workers from the injected Hilt factory through the Configuration.Provider
 * hook.
 */
package ch.cybeno.immoapp

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import ch.cybeno.common.hf.fcm.FirebaseTopicMessagingClient
import ch.cybeno.common.hf.helpers.FcmTokenHelper
import ch.cybeno.common.hf.managers.UserManager
import ch.cybeno.framework.auth.usecase.AuthMigrationUseCase
import ch.cybeno.framework.helpers.AppConfigurationHelper
import ch.cybeno.framework.helpers.ContextHelper
import ch.cybeno.framework.helpers.CustomPersistentCookieJar
import ch.cybeno.framework.helpers.EnvironmentHelper
import ch.cybeno.framework.helpers.LocaleHelper
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.managers.CybenoUserManager
import ch.cybeno.immoapp.fcm.FcmNotificationHelper
import ch.cybeno.immoapp.kmp.AuthKmp
import ch.cybeno.immoapp.kmp.DeviceConfigurationKmp
import ch.cybeno.immoapp.kmp.EventSenderKmp
import ch.cybeno.immoapp.kmp.GetPlatformSearchCriteriaKmp
import ch.cybeno.immoapp.managers.AppRater
import ch.cybeno.immoapp.managers.AppRaterAlertDialogManager
import ch.cybeno.immoapp.managers.PushNotificationManager
import ch.cybeno.product.homefinder.di.HomeFinderDI
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.DefaultTrackingInformation
import com.facebook.flipper.core.FlipperClient
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(android.app.Application::class)
class HFApplication : Hilt_HFApplication(), Configuration.Provider {

    @Inject
    lateinit var eventSenderKmp: EventSenderKmp

    @Inject
    lateinit var deviceConfigurationKmp: DeviceConfigurationKmp

    @Inject
    lateinit var getPlatformSearchCriteriaKmp: GetPlatformSearchCriteriaKmp

    @Inject
    lateinit var authKmp: AuthKmp

    @Inject
    lateinit var flipperClient: Lazy<FlipperClient>

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var authMigrationUseCase: AuthMigrationUseCase

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * The base context is replaced by a locale-adjusted one before anything else resolves
     * resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.getInstance().setLocale(base))
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // The chosen locale is reapplied after every configuration change, because such changes
        // can reset it.
        LocaleHelper.getInstance().setLocale(this)
    }

    override fun onCreate() {
        // These run before super.onCreate, so the helpers already hold the context and app
        // information when injection creates objects.
        ContextHelper.setAppContext(applicationContext)
        initApplicationInformation()
        super.onCreate()

        // This needs the injected KMP fields, so it must come after super.onCreate.
        HomeFinderDI.start(this, authKmp, deviceConfigurationKmp, getPlatformSearchCriteriaKmp, eventSenderKmp)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppConfigurationHelper.getInstance().increaseStartupCounter()
        changeMarketingTopicLanguageIfNeeded()
        initTrackingInformation()

        // The listener rebuilds tracking defaults so that login status and account id stay current
        // after a login or logout.
        CybenoUserManager.getInstance().addCybenoUserManagerStateChangeListener {
            initTrackingInformation()
        }

        // The Lazy wrapper means the Flipper client is only obtained and started when developer
        // options are available.
        if (EnvironmentHelper.getAreDeveloperOptionsAvailable()) {
            flipperClient.get().start()
        }
        // The FCM sandbox flag follows the same developer-options check as Flipper.
        FcmTokenHelper.getInstance().setSandBox(EnvironmentHelper.getAreDeveloperOptionsAvailable())

        FcmNotificationHelper.getInstance().createNotificationChannels()

        val appRaterAlertDialogManager = AppRaterAlertDialogManager(this, trackingManager)
        val appRater = AppRater(appRaterAlertDialogManager, PreferencesHelper.getInstance())
        // The first argument matches the bundle version set in initApplicationInformation.
        appRater.resetForVersion("9.16.1", "8.0.0")
        appRater.didStartApplication()

        // The auth migration is invoked last, after every other startup step has run.
        authMigrationUseCase()
    }

    @Suppress("SpellCheckingInspection")
    private fun initTrackingInformation() {
        val language = LocaleHelper.getInstance().getLanguage(ContextHelper.getAppContext())
        val userTrackingId = CustomPersistentCookieJar.getInstance().userTrackingID
        val accountGid = UserManager.getInstance().accountGID
        // The login status is either "authenticated" or "anonymous", read at the moment of the
        // call.
        val loginStatus = if (CybenoUserManager.getInstance().isUserLoggedIn) "authenticated" else "anonymous"
        val defaultTrackingInformation = DefaultTrackingInformation(
            siteKey = "property market",
            userTrackingId = userTrackingId,
            accountGid = accountGid,
            language = language,
            loginStatus = loginStatus
        )

        // The result replaces the default event parameters every time this runs, at startup and on
        // each user state change.
        trackingManager.setDefaultEventParameters(defaultTrackingInformation)
    }

    private fun initApplicationInformation() {
        val appConfigurationHelper = AppConfigurationHelper.getInstance()
        appConfigurationHelper.setBundleVersion("9.16.1")
        appConfigurationHelper.setEncodedUserAgent("Y29tcGFyaXMgUHJvcGVydHkgQW5kcm9pZA==")
    }

    private fun changeMarketingTopicLanguageIfNeeded() {
        val currentLanguage = LocaleHelper.getInstance().getLanguage(this)

        // A new manager is built on each call and hands the current language to the marketing
        // topic check.
        PushNotificationManager(FirebaseTopicMessagingClient(), PreferencesHelper.getInstance())
            .changeMarketingTopicLanguageIfNeeded(currentLanguage)
    }

    /**
     * WorkManager reads this configuration, so workers it creates are built by the injected Hilt
     * factory.
     */
    override fun getWorkManagerConfiguration() =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
