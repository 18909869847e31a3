/*
 * Closed set of throwable API failures: a connection error carries no message, the other two carry
 * one.
 */
package ch.cybeno.framework.webservices.errors

sealed class MobileApiError(
    val errorMessage: String? = null
) : Throwable() {
    object InternetConnectionError : MobileApiError()
    class WebserviceError(errorMessage: String) : MobileApiError(errorMessage)
    class UnknownError(errorMessage: String) : MobileApiError(errorMessage)
}
