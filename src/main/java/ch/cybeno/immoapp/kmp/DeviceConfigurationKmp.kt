/*
 * Supplies the shared DeviceConfiguration from Android-side helpers. Every property is a getter
 * with no backing field, so each read asks the helper again and reflects the current value, such
 * as a locale changed at runtime. Most values come from the injected AppConfigurationHelper. The
 * webservice origin and the develop-build flag come from static EnvironmentHelper calls, and
 * language and locale are resolved against the Application context.
 */
package ch.cybeno.immoapp.kmp

import android.app.Application
import ch.cybeno.framework.helpers.AppConfigurationHelper
import ch.cybeno.framework.helpers.EnvironmentHelper
import ch.cybeno.framework.helpers.LocaleHelper
import ch.cybeno.shared.config.DeviceConfiguration
import javax.inject.Inject

class DeviceConfigurationKmp @Inject constructor(
    private val application: Application,
    private val appConfigurationHelper: AppConfigurationHelper,
    private val localeHelper: LocaleHelper
) : DeviceConfiguration {
    override val userAgent: String
        get() = appConfigurationHelper.getUserAgent()

    override val modelName: String
        get() = appConfigurationHelper.getModelName()

    override val deviceName: String
        get() = appConfigurationHelper.getDeviceName()

    override val platformVersion: String
        get() = appConfigurationHelper.getPlatformVersion()

    override val platform: String
        get() = appConfigurationHelper.getPlatform()

    override val bundleVersion: String
        get() = appConfigurationHelper.getBundleVersion()

    override val bundleName: String
        get() = appConfigurationHelper.getBundleName()

    override val deviceApplicationGUID: String
        get() = appConfigurationHelper.getDeviceApplicationGUID()

    /**
     * The origin is passed on in whatever string form its toString gives.
     */
    override val webserviceOrigin: String
        get() = EnvironmentHelper.getWebserviceOrigin().toString()

    override val language: String
        get() = localeHelper.getLanguage(application)

    override val locale: String
        get() = localeHelper.getCurrentLocaleTag(application)

    /**
     * The develop-build flag is true exactly when developer options are reported available.
     */
    override val isDevelopBuild: Boolean
        get() = EnvironmentHelper.getAreDeveloperOptionsAvailable()
}
