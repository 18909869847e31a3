/*
 * Builds HTTP header values; bearer prefixes a token for the Authorization header, so "abc" gives
 * "Bearer abc".
 */
package ch.cybeno.framework.webservices

object Headers {
    object Authorization {
        fun bearer(token: String): String = "Bearer $token"
    }
}
