/*
 * Supplies a possibly null access token and a suspending way to renew it.
 */
package ch.cybeno.shared.auth

interface CybenoAuth {
    suspend fun getAccessToken(): String?
    suspend fun refreshAccessToken()
}
