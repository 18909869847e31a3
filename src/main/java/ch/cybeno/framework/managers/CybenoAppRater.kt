/*
 * Decides whether to show an app-rating prompt. Subclasses supply the triggers, and the prompt is
 * due when all of them are met and it has not been hidden. Hiding is stored as a preference flag,
 * which resetForVersion clears once per target version.
 */
package ch.cybeno.framework.managers

import ch.cybeno.framework.helpers.PreferencesHelper
import java.util.concurrent.TimeUnit

abstract class CybenoAppRater(private val preferencesHelper: PreferencesHelper) {

    abstract fun getTriggers(): List<BaseTrigger<*>>

    val isAppRaterAlreadyShown: Boolean
        get() = preferencesHelper.getBoolean(PREFERENCES_APP_RATER_HIDDEN)

    fun areAllConditionsMet(): Boolean {
        // Once the prompt is hidden, the triggers are not evaluated; an empty trigger list counts
        // as met.
        return !isAppRaterAlreadyShown && getTriggers().all { it.isConditionMet() }
    }

    fun hideAppRater() {
        preferencesHelper.setBoolean(PREFERENCES_APP_RATER_HIDDEN, true)
    }

    /**
     * Helper for time-based triggers: it returns now plus the given days, in epoch milliseconds.
     */
    fun getDelayedTimeFromNow(days: Long): Long {
        return System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)
    }

    /**
     * Resets the rater once for targetVersion, when currentVersion has reached it.
     */
    open fun resetForVersion(currentVersion: String, targetVersion: String): Boolean {
        // For example, current version 2.10 against target 2.9 compares 10 with 9, so the reset
        // runs. An earlier current version, or a target that was already recorded, leaves the flag
        // alone.
        if (preferencesHelper.getString(PREFERENCES_APP_RATER_RESET_VERSION) == targetVersion ||
            compareVersions(currentVersion, targetVersion) < 0
        ) {
            return false
        }
        // The target is stored so that the same target never resets the flag twice.
        preferencesHelper.setString(PREFERENCES_APP_RATER_RESET_VERSION, targetVersion)
        preferencesHelper.setBoolean(PREFERENCES_APP_RATER_HIDDEN, false)
        return true
    }

    private fun compareVersions(a: String, b: String): Int {
        // Non-numeric parts read as 0, so "2.x" equals "2.0".
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            // Missing parts count as 0, so "1.2" equals "1.2.0".
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private companion object {
        const val PREFERENCES_APP_RATER_HIDDEN = "PREFERENCES_APP_RATER_HIDDEN"
        const val PREFERENCES_APP_RATER_RESET_VERSION = "PREFERENCES_APP_RATER_RESET_VERSION"
    }
}
