package ch.cybeno.framework.auth.model

import android.net.Uri

/**
 * The OpenID Connect client: issuer, client credentials, redirect URIs and scopes.
 */
data class AuthConfig(
    val issuer: Uri,
    val clientId: String,
    val clientSecret: String,
    val redirectUri: Uri,
    val scopes: Iterable<String>,
    val postLogoutUri: Uri,
)
