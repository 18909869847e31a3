package ch.cybeno.immoapp.data.source.result

/**
 * A successful result carrying its value.
 */
data class Success<out T>(val value: T) : Result<T>()
