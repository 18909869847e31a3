/*
 * A condition for the app rater that is met when value equals threshold by equals(); subclasses
 * can override the test.
 */
package ch.cybeno.framework.managers

open class BaseTrigger<T>(private val threshold: T, val value: T) {
    open fun isConditionMet(): Boolean {
        return value == threshold
    }
}
