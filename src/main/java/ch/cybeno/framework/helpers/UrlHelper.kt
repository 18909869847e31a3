package ch.cybeno.framework.helpers

import ch.cybeno.framework.cmp.CMPHelper
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Web pages live under "web/<language>/" of the web-service origin.
 */
class UrlHelper(private val appCode: String) {
    fun getAuthUrl(): String = getHostURLWithCurrentLanguage("/login?app=$appCode")

    fun buildTrackableUrl(path: String): HttpUrl =
        getHostURLWithCurrentLanguage("/$path").toHttpUrl().newBuilder().addQueryParameter("app", appCode).build()

    companion object {
        /**
         * Adds the stored consent string as the consent manager's "cmpimport" parameter; without one
         * the URL is returned as given.
         */
        fun addCMPToUrl(url: String): String = CMPHelper.getConsentString()?.takeIf { it.isNotEmpty() }
            ?.let { url.toHttpUrl().newBuilder().addQueryParameter("cmpimport", it).build().toString() } ?: url

        @JvmStatic
        fun encodeImage(url: String, width: Int, height: Int): String =
            url.toHttpUrl().newBuilder().setQueryParameter("w", width.toString())
                .setQueryParameter("h", height.toString()).build().toString()

        @JvmStatic
        fun getHostURLWithCurrentLanguage(path: String): String {
            val language = LocaleHelper.getInstance().getLanguage(ContextHelper.getAppContext())
            return EnvironmentHelper.getWebserviceOrigin().resolve("web/$language")!!.toString() + path
        }
    }
}
