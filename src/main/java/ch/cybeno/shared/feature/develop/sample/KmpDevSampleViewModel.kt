/*
 * Holds a counter in a StateFlow that starts at 0 and is clamped to 0..10 by increment and
 * decrement; the KmpDevSample screen collects it.
 */
package ch.cybeno.shared.feature.develop.sample

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Just a simple sample to show how things are done.
 */
internal class KmpDevSampleViewModel : ViewModel() {

    private val _countFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Exposes the mutable flow as a read-only StateFlow, so only this class can change the count.
     */
    val countFlow: StateFlow<Int> get() = _countFlow

    fun increment() {
        // update applies the change atomically; at 10, 10 + 1 is coerced back to 10.
        _countFlow.update { current ->
            (current + 1).coerceAtMost(10)
        }
    }

    fun decrement() {
        _countFlow.update { current ->
            (current - 1).coerceAtLeast(0)
        }
    }
}
