/*
 * Gives the user manager the signed-in user's email and subject id. It first reads the email and
 * sub claims straight from the access token as a JWT. If either is absent, or the token cannot be
 * decoded, it calls the userinfo endpoint from the stored discovery document and reads the same
 * two fields from the JSON reply. The result is true only when successfulLogin was called.
 */
package ch.cybeno.framework.auth.repository

import android.util.Log
import ch.cybeno.framework.auth.network.UserInfoService
import ch.cybeno.framework.managers.CybenoUserManager
import ch.cybeno.framework.webservices.Headers
import com.appstractive.jwt.JWT
import com.appstractive.jwt.from
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import net.openid.appauth.AuthState

class UserInfoRepository @Inject constructor(private val cybenoUserManager: CybenoUserManager,
                                             private val userInfoService: UserInfoService,
) {
    /**
     * Returns if the user info has been successfully set up.
     */
    suspend fun setUpUserInfo(authState: AuthState): Boolean {
        val accessToken = authState.accessToken ?: return false // not logged in yet.
        // A token that does not decode is logged but not fatal: the claims become null and the
        // network path is tried.
        val claimsResult = runCatching { JWT.from(accessToken).claims }
        claimsResult.exceptionOrNull()?.let { Log.e(TAG, "Unable to fetch user info.", it) }

        val claims = claimsResult.getOrNull()
        val email = claims?.get("email")?.jsonPrimitive?.contentOrNull
        val id = claims?.get("sub")?.jsonPrimitive?.contentOrNull
        // Both claims are needed, so a token carrying sub but no email still goes to the network.
        if (email != null && id != null) {
            cybenoUserManager.successfulLogin(email, id)
            return true // Setup is finished.
        }

        return fetchUserInfo(authState)
    }

    private suspend fun fetchUserInfo(authState: AuthState): Boolean {
        val userInfo = getUserInfoFromNetwork(authState) ?: return false
        val email = userInfo["email"]?.jsonPrimitive?.contentOrNull ?: return false
        val id = userInfo["sub"]?.jsonPrimitive?.contentOrNull ?: return false
        cybenoUserManager.successfulLogin(email, id)
        return true // Setup is finished.
    }

    private suspend fun getUserInfoFromNetwork(authState: AuthState): JsonObject? {
        val accessToken = authState.accessToken ?: return null
        val serverConfig = authState.authorizationServiceConfiguration ?: return null
        // The endpoint comes only from a discovery document, so a configuration built without one
        // makes this return null.
        val userInfoEndpoint = serverConfig.discoveryDoc?.userinfoEndpoint ?: return null

        // Exceptions from the call itself are logged and become null, as do a missing body or
        // invalid JSON below.
        val response = runCatching {
            val authorizationHeader = Headers.Authorization.bearer(accessToken)
            userInfoService.getUserInfo(userInfoEndpoint.toString(), authorizationHeader)
        }.getOrElse {
            Log.e(TAG, "Unable to fetch user info.", it)
            return null
        }

        return runCatching {
            // A null body is thrown so that the same failure handler logs it as it would a parse
            // error.
            val body = response.body()?.string() ?: throw IllegalStateException("Body is null")
            Json.decodeFromString<JsonObject>(body)
        }
            .onFailure { Log.e(TAG, "Unable to fetch user info.", it) }
            .getOrNull()
    }
}

private const val TAG = "UserInfoRepository"
