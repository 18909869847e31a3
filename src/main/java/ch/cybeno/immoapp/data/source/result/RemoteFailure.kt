/*
 * Sealed Failure branch for remote errors, returned by handleException.
 */
package ch.cybeno.immoapp.data.source.result

sealed class RemoteFailure : Failure()
