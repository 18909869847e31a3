/*
 * Sealed root of all failure kinds; RemoteFailure extends it.
 */
package ch.cybeno.immoapp.data.source.result

sealed class Failure
