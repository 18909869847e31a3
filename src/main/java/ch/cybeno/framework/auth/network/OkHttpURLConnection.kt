/*
 * Adapts the HttpURLConnection API to a single OkHttp call. Request headers and body are buffered
 * in memory while the caller configures the connection, and the first read of any response data
 * sends the request. The whole response is then cached in fields, so every later getter reads from
 * memory and a completed request is never sent twice.
 */
package ch.cybeno.framework.auth.network

import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The HttpURLConnection AppAuth talks through, sent with the given OkHttpClient. Its requests
 * skip the AuthInterceptor (X-SKIP_AUTH), which would otherwise ask for a token while the auth
 * state is locked.
 */
class OkHttpURLConnection(uri: Uri, private val client: OkHttpClient) : HttpURLConnection(URL(uri.toString())) {

    /**
     * Headers and body collect here until execute builds the request; a null header value is
     * stored as an empty string.
     */
    private val requestHeaders = Headers.Builder()
    private val requestBody = ByteArrayOutputStream()
    /**
     * Stays -1 until a call has completed.
     */
    private var responseCode = -1
    private var responseMessage: String? = null
    private var responseHeaders: Headers? = null
    private var responseBody: ByteArray? = null

    override fun setRequestProperty(key: String, value: String?) {
        requestHeaders.set(key, value ?: "")
    }

    override fun addRequestProperty(key: String, value: String?) {
        requestHeaders.add(key, value ?: "")
    }

    override fun getRequestProperty(key: String): String? = requestHeaders[key]

    override fun getOutputStream(): OutputStream = requestBody

    override fun connect() {
        execute()
    }

    override fun disconnect() {}

    override fun usingProxy(): Boolean = false

    override fun getResponseCode(): Int {
        execute()
        return responseCode
    }

    override fun getResponseMessage(): String? {
        execute()
        return responseMessage
    }

    override fun getHeaderField(name: String): String? {
        execute()
        return responseHeaders?.get(name)
    }

    override fun getInputStream(): InputStream {
        execute()
        // As with HttpURLConnection, for codes 400 and above the body is available only through
        // getErrorStream; a missing body reads as empty.
        if (responseCode >= HTTP_BAD_REQUEST) throw IOException("HTTP $responseCode for ${getURL()}")
        return ByteArrayInputStream(responseBody ?: ByteArray(0))
    }

    override fun getErrorStream(): InputStream? {
        execute()
        return if (responseCode >= HTTP_BAD_REQUEST) ByteArrayInputStream(responseBody ?: ByteArray(0)) else null
    }

    private fun execute() {
        // connected is set only after a response has been read, so a call that throws leaves it
        // false and the next getter sends the request again.
        if (connected) return
        // A body is sent when output was enabled or bytes were written. Its media type comes from
        // the Content-Type header and is null when that header is absent or unparsable.
        val body = if (getDoOutput() || requestBody.size() > 0) {
            requestBody.toByteArray().toRequestBody(requestHeaders["Content-Type"]?.toMediaTypeOrNull())
        } else {
            null
        }
        val request = Request.Builder()
            .url(getURL())
            .headers(requestHeaders.build())
            .header("X-SKIP_AUTH", "skip")
            .method(requestMethod, body)
            .build()
        // use closes the response once its body bytes have been copied into memory.
        client.newCall(request).execute().use { response ->
            responseCode = response.code
            responseMessage = response.message
            responseHeaders = response.headers
            responseBody = response.body?.bytes()
        }
        connected = true
    }
}
