/*
 * Registers a disposable with a composite and returns it unchanged, allowing chained use.
 */
package ch.cybeno.immoapp.utils.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addToCompositeDisposable(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
