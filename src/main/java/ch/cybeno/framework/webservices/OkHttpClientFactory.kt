/*
 * Builds the OkHttp client with the injected auth interceptor and a DataDome interceptor from its
 * factory, sharing the app's persistent cookie jar across requests.
 */
package ch.cybeno.framework.webservices

import ch.cybeno.framework.helpers.CustomPersistentCookieJar
import ch.cybeno.framework.webservices.interceptor.AuthInterceptor
import ch.cybeno.framework.webservices.interceptor.DataDomeInterceptorFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class OkHttpClientFactory @Inject constructor(
    private val dataDomeInterceptorFactory: DataDomeInterceptorFactory,
    private val authInterceptor: AuthInterceptor,
) {

    /**
     * The client of the mobile API and the identity server: cookies, bot protection, access token.
     */
    fun createCybenoClient(): OkHttpClient {
        // Application interceptors run in the order they are added, so the auth interceptor sees
        // and changes each request before the DataDome interceptor does.
        return OkHttpClient.Builder()
            .cookieJar(CustomPersistentCookieJar.getInstance())
            .addInterceptor(authInterceptor)
            .addInterceptor(dataDomeInterceptorFactory.create())
            .build()
    }
}
