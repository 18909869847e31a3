/*
 * Lends a T to a block through use, which hands it back to put even if the block throws; Cached
 * reuses returned values and Empty builds a new one on every call.
 */
package dev.fentefen.cryptography.providers.jdk

@ExperimentalCryptographyProviderApi
public sealed class Pooled<T>(protected val instantiate: () -> T) {
    protected abstract fun get(): T
    protected abstract fun put(value: T)

    public inline fun <R> use(block: T.() -> R): R {
        val value = get()
        try {
            return value.block()
        } finally {
            put(value)
        }
    }

    public class Cached<T>(instantiate: () -> T) : Pooled<T>(instantiate) {
        private val pooled = ArrayDeque<T>()
        /**
         * Reuses the most recently returned value and holds the lock only around the deque, so
         * instantiate runs unlocked when the deque is empty.
         */
        override fun get(): T = synchronized(this) { pooled.removeLastOrNull() } ?: instantiate()
        override fun put(value: T): Unit = synchronized(this) {
            // Once maxPooled values are held, the returned one is dropped.
            if (pooled.size < maxPooled) pooled.addLast(value)
        }
    }

    public class Empty<T>(instantiate: () -> T) : Pooled<T>(instantiate) {
        override fun get(): T = instantiate()
        override fun put(value: T) = Unit
    }
}
