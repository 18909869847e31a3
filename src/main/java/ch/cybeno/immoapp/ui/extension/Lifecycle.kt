/*
 * Observes LiveData for the owner's lifecycle and runs body only for non-null values.
 */
package ch.cybeno.immoapp.ui.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

inline fun <T : Any, L : LiveData<T>> LifecycleOwner.observeNotNull(liveData: L, crossinline body: (T) -> Unit) =
    liveData.observe(this) { it?.let(body) }
