/*
 * Failed Result holding its Failure; covariant T fits any Result type.
 */
package ch.cybeno.immoapp.data.source.result

data class Error<out T>(val failure: Failure) : Result<T>()
