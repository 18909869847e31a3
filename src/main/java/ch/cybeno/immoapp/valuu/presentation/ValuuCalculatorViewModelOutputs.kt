/*
 * Streams the calculator screen observes: offer results and the stored default income and assets.
 */
package ch.cybeno.immoapp.valuu.presentation

import io.reactivex.rxjava3.core.Observable

internal interface ValuuCalculatorViewModelOutputs {

    fun result(): Observable<ValuuCalculatorViewModel.Result>
    fun defaultInputs(): Observable<ValuuCalculatorViewModel.DefaultInputs>
}
