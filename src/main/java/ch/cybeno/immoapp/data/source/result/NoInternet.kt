/*
 * Singleton RemoteFailure returned for UnknownHostException by RemoteErrorHandler.
 */
package ch.cybeno.immoapp.data.source.result

object NoInternet : RemoteFailure()
