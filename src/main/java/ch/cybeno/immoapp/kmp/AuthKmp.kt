/*
 * Exposes the access-token use case through the shared CybenoAuth interface, turning a null token
 * into an empty string.
 */
package ch.cybeno.immoapp.kmp

import ch.cybeno.framework.auth.usecase.GetAccessTokenUseCase
import ch.cybeno.shared.auth.CybenoAuth
import javax.inject.Inject

class AuthKmp @Inject internal constructor(
    private val getAccessTokenUseCase: GetAccessTokenUseCase
) : CybenoAuth {

    override suspend fun getAccessToken(): String = getAccessTokenUseCase() ?: ""

    override suspend fun refreshAccessToken() {
        // The refresh just runs the same use case again and discards the token it returns.
        getAccessTokenUseCase()
    }
}
