/*
 * Adds a bearer token to each outgoing OkHttp request unless the request carries the skip marker,
 * and triggers a logout when the server answers 401. Marked requests lose the marker header and go
 * through without a token. Other requests fetch the token by blocking on a suspend use case. A
 * null token sends the original request unchanged.
 */
package ch.cybeno.framework.webservices.interceptor

import ch.cybeno.framework.auth.usecase.GetAccessTokenUseCase
import ch.cybeno.framework.auth.usecase.LogOutUseCase
import ch.cybeno.framework.webservices.Headers
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    lazyLogOutUseCase: dagger.Lazy<LogOutUseCase>,
    lazyGetAccessTokenUseCase: dagger.Lazy<GetAccessTokenUseCase>
) : Interceptor {
    /**
     * Both use cases are resolved on first use, not when the interceptor is constructed.
     */
    private val logOutUseCase: LogOutUseCase by lazy { lazyLogOutUseCase.get() }
    private val getAccessTokenUseCase: GetAccessTokenUseCase by lazy { lazyGetAccessTokenUseCase.get() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The marker is removed before proceeding, so it is never sent to the server.
        if (chain.request().header("X-SKIP_AUTH") == "skip") {
            val request = chain
                .request()
                .newBuilder()
                .removeHeader("X-SKIP_AUTH")
                .build()

            return chain.proceed(request)
        }

        // runBlocking holds the calling OkHttp thread until the token lookup returns.
        val authToken = runBlocking { getAccessTokenUseCase.invoke() }

        val request = authToken?.let {
            chain
                .request()
                .newBuilder()
                .header("Authorization", Headers.Authorization.bearer(it))
                .build()
        } ?: chain.request()
        val response = chain.proceed(request)

        // The logout runs with an alert, and the 401 response is still returned to the caller.
        if (response.code == 401) {
            logOutUseCase.invoke(authAlert = true)
        }
        return response
    }
}
