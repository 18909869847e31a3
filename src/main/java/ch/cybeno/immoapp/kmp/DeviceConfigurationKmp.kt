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
    /**
     * Each getter forwards to the platform helpers so that shared code reads device and app
     * details through this one interface.
     */
    override fun getUserAgent(): String {
        return appConfigurationHelper.getUserAgent()
    }

    override fun getModelName(): String {
        return appConfigurationHelper.getModelName()
    }

    override fun getDeviceName(): String {
        return appConfigurationHelper.getDeviceName()
    }

    override fun getPlatformVersion(): String {
        return appConfigurationHelper.getPlatformVersion()
    }

    override fun getPlatform(): String {
        return appConfigurationHelper.getPlatform()
    }

    override fun getBundleVersion(): String {
        return appConfigurationHelper.getBundleVersion()
    }

    override fun getBundleName(): String {
        return appConfigurationHelper.getBundleName()
    }

    override fun getDeviceApplicationGUID(): String {
        return appConfigurationHelper.getDeviceApplicationGUID()
    }

    /**
     * The origin object from EnvironmentHelper is passed on as its string form.
     */
    override fun getWebserviceOrigin(): String {
        return EnvironmentHelper.getWebserviceOrigin().toString()
    }

    override fun getLanguage(): String {
        return localeHelper.getLanguage(application)
    }

    /**
     * Returns the current locale tag, whereas getLanguage returns only the language.
     */
    override fun getLocale(): String {
        return localeHelper.getCurrentLocaleTag(application)
    }

    /**
     * A develop build is taken to be one where developer options are available.
     */
    override fun isDevelopBuild(): Boolean {
        return EnvironmentHelper.getAreDeveloperOptionsAvailable()
    }
}
