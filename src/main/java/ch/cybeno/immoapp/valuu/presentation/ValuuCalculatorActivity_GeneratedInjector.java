/*
 * Declares the method through which a component injects a ValuuCalculatorActivity.
 */
package ch.cybeno.immoapp.valuu.presentation;

public interface ValuuCalculatorActivity_GeneratedInjector {
  void injectValuuCalculatorActivity(ValuuCalculatorActivity valuuCalculatorActivity);
}
