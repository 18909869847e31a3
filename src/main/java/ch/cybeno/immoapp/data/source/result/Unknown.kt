package ch.cybeno.immoapp.data.source.result

/**
 * Any remote failure that has no more specific type.
 */
object Unknown : RemoteFailure()
