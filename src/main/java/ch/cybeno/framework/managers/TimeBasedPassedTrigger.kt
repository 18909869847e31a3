/*
 * The condition holds only when BaseTrigger's value is strictly greater than threshold. With
 * threshold 100, a value of 100 is not met but 101 is.
 */
package ch.cybeno.framework.managers

class TimeBasedPassedTrigger(val threshold: Long, timeStamp: Long) : BaseTrigger<Long>(threshold, timeStamp) {
    override fun isConditionMet(): Boolean {
        return value > threshold
    }
}
