/*
 * Creates an OkHttp interceptor from the DataDome SDK, set up with the application, the client key
 * below and the app's bundle version.
 */
package ch.cybeno.framework.webservices.interceptor

import android.app.Application
import ch.cybeno.framework.helpers.AppConfigurationHelper
import ch.cybeno.framework.helpers.LocaleHelper
import co.datadome.sdk.DataDomeInterceptor
import co.datadome.sdk.DataDomeSDK
import javax.inject.Inject
import okhttp3.Interceptor

/**
 * Builds the bot-protection (DataDome) interceptor of the mobile API client.
 */
class DataDomeInterceptorFactory @Inject constructor(
    private val application: Application,
    private val localeHelper: LocaleHelper,
) {
    /**
     * Each call builds a new SDK handle and a new interceptor rather than reusing earlier ones.
     */
    fun create(): Interceptor {
        val dataDomeSdk = DataDomeSDK.with(application, DATADOME_CLIENT_KEY, AppConfigurationHelper.getInstance().bundleVersion)
        return DataDomeInterceptor(application, dataDomeSdk)
    }

    private companion object {
        const val DATADOME_CLIENT_KEY = "YOUR_DATADOME_CLIENT_KEY"
    }
}
