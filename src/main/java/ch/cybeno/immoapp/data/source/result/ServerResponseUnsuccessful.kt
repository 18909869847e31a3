/*
 * Singleton RemoteFailure for unsuccessful server responses; handleException never returns it.
 */
package ch.cybeno.immoapp.data.source.result

object ServerResponseUnsuccessful : RemoteFailure()
