/*
 * Base ViewModel that collects RxJava subscriptions in one CompositeDisposable.
 */
package ch.cybeno.framework.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Subscriptions made with disposableSubscribe end when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun <T : Any> Observable<T>.disposableSubscribe(onNext: (T) -> Unit) {
        // Errors are only logged, so an error ends that stream without crashing the app and onNext
        // simply stops being called.
        disposables.add(subscribe({ onNext(it) }, { Log.e("BaseViewModel", "Subscription error", it) }))
    }

    override fun onCleared() {
        // clear disposes every subscription but keeps the container usable.
        disposables.clear()
        super.onCleared()
    }
}
