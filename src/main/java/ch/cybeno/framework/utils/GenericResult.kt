/*
 * A result that holds either a value or the throwable of a failure, matched with when over its two
 * subclasses.
 */
package ch.cybeno.framework.utils

sealed class GenericResult<T> {
    class Success<T>(val value: T) : GenericResult<T>()
    class Failure<T>(val throwable: Throwable) : GenericResult<T>()
}
