/*
 * Retrofit interface fetching user info from a full endpoint URL with a caller-supplied
 * Authorization header, tagged with an X-SKIP_AUTH header.
 */
package ch.cybeno.framework.auth.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface UserInfoService {

    /**
     * Calls the openid account info endpoint.
     */
    @Headers("X-SKIP_AUTH: skip")
    @GET
    suspend fun getUserInfo(@Url url: String, @Header("Authorization") accessToken: String): Response<ResponseBody>

}
