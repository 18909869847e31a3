package ch.cybeno.framework.feature.auth.delete_account.network

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase
import retrofit2.http.DELETE
import retrofit2.http.Query

/**
 * The signed-in user's access token goes with the request (AuthInterceptor).
 */
interface DeleteAccountApi {
    @DELETE("identity/api/account")
    suspend fun deleteAccount(@Query("language") language: String): MobileApiResponseBase
}
