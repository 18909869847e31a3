package ch.cybeno.immoapp.managers

import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.managers.BaseTrigger
import ch.cybeno.framework.managers.CybenoAppRater
import ch.cybeno.framework.managers.TimeBasedPassedTrigger

/**
 * Trigger state lives in preferences and the triggers are rebuilt from it on every call, so
 * writing these keys is what changes their state across restarts.
 */
public class AppRater(
    private val dialogManager: AppRaterDialogManager,
    private val preferencesHelper: PreferencesHelper,
) : CybenoAppRater(preferencesHelper) {

    /* region Setup */

    override fun getTriggers(): List<BaseTrigger<*>> {
        return listOf(
            ContactFormTrigger(preferencesHelper.getBoolean("PREFERENCES_TRIGGER_ContactFormTrigger_VALUE")),
            TimeBasedPassedTrigger(
                preferencesHelper.getLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", 0L),
                System.currentTimeMillis(),
            ),
        )
    }

    /* endregion */

    /* region Clients */

    @Suppress("ReturnCount")
    public fun didStartApplication() {
        // Rule 1: If the time trigger threshold was already set, ignore
        if (preferencesHelper.getLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", 0L) > 0L) {
            // A threshold above 0 means a wait is already scheduled; later starts must not push it
            // back.
            return
        }

        // Rule 2: Make sure a time trigger exists
        getTriggers().find { it is TimeBasedPassedTrigger } ?: return

        // Rule 3: Set the threshold to 7 days in the future
        preferencesHelper.setLong(
            "PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD",
            getDelayedTimeFromNow(7L),
        )
    }

    public fun didSubmitContactForm(trackingSourceInfo: TrackingSourceInfo) {
        // Rule 1: Don't run enabled actions if the app rater has already been shown
        if (isAppRaterAlreadyShown) {
            // The flag is stored before the conditions are checked, so a form sent before the time
            // threshold has passed stays recorded for later checks.
            return
        }

        // Rule 2: Trigger trigger!
        preferencesHelper.setBoolean("PREFERENCES_TRIGGER_ContactFormTrigger_VALUE", true)

        // Rule 3: Run enabled actions if all conditions are met
        if (!areAllConditionsMet()) {
            return
        }

        // Bind listeners
        dialogManager.onAskMeLater { didSelectAskMeLater() }
        // Listeners are rebound before every showing; the dialog manager keeps only the latest
        // pair.
        dialogManager.onDoNotAskAgain { didDoNotAskAgain() }

        // Show dialog
        dialogManager.showThumbsDialog(trackingSourceInfo)
    }

    public fun didSelectAskMeLater() {
        getTriggers().find { it is TimeBasedPassedTrigger } ?: return

        // Replaces the stored threshold with one three days from now.
        preferencesHelper.setLong(
            "PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD",
            getDelayedTimeFromNow(3L),
        )
    }

    public fun didDoNotAskAgain() {
        hideAppRater()
    }

    /* endregion */

    /* region Overrides */

    override fun resetForVersion(currentVersion: String, targetVersion: String): Boolean {
        val wasReset = super.resetForVersion(currentVersion, targetVersion)

        // Clearing both keys lets the next didStartApplication schedule a fresh 7-day wait and
        // requires a new contact form.
        if (wasReset) {
            preferencesHelper.setBoolean("PREFERENCES_TRIGGER_ContactFormTrigger_VALUE", false)
            preferencesHelper.setLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", 0L)
        }

        return wasReset
    }

    /* endregion */

    /* region Private Helpers */

    private class ContactFormTrigger(value: Boolean) : BaseTrigger<Boolean>(true, value)

    /* endregion */
}
