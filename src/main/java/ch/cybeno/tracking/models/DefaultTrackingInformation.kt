/*
 * Holds the session-wide tracking values and turns them into a parameter Bundle. The getter builds
 * a fresh Bundle on each read, and a missing tracking id or account id is written as "--".
 */
package ch.cybeno.tracking.models

import android.os.Bundle

class DefaultTrackingInformation(
    private val siteKey: String,
    private val userTrackingId: String?,
    private val accountGid: String?,
    private val language: String,
    private val loginStatus: String,
) {
    val toFirebaseParameters: Bundle
        get() = Bundle().apply {
            putString("site_key", siteKey)
            putString("user_tracking_id", userTrackingId ?: "--")
            putString("account_gid", accountGid ?: "--")
            putString("language", language)
            putString("login_status", loginStatus)
        }
}
