/*
 * Decides when to show a rating dialog from two conditions kept in preferences: whether a contact
 * form was submitted, and a time threshold. The triggers list is rebuilt from preferences on each
 * read, so every write below affects the next check. didStartApplication sets the first threshold.
 * didSubmitContactForm records the form and may open the dialog, whose callbacks either move the
 * threshold later or call hideAppRater.
 */
package ch.cybeno.common.hf.managers

import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.managers.BaseTrigger
import ch.cybeno.framework.managers.CybenoAppRater
import ch.cybeno.framework.managers.TimeBasedPassedTrigger

class AppRater(
    private val dialogManager: AppRaterDialogManager,
    private val preferencesHelper: PreferencesHelper
) : CybenoAppRater(preferencesHelper) {

    override val triggers: List<BaseTrigger<*>>
        get() {
            // The current time is taken on each read and passed to the time trigger along with the
            // stored threshold, where 0 means no threshold has been stored yet.
            val now = System.currentTimeMillis()
            val didSubmitContactForm =
                preferencesHelper.getBoolean("PREFERENCES_TRIGGER_ContactFormTrigger_VALUE")
            val timeBasedPassedTime =
                preferencesHelper.getLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", 0)
            return listOf<BaseTrigger<*>>(
                ContactFormTrigger(didSubmitContactForm),
                TimeBasedPassedTrigger(timeBasedPassedTime, now)
            )
        }

    fun didStartApplication() {
        // A threshold above 0 means one was already set, so only the first start after install, or
        // after resetForVersion, writes one.
        if (preferencesHelper.getLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", 0) > 0) {
            return
        }
        if (triggers.none { it is TimeBasedPassedTrigger }) {
            return
        }
        // threshold has not been set yet, so this is the first application start
        preferencesHelper.setLong(
            "PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD",
            getDelayedTimeFromNow(7L)
        )
    }

    fun didSubmitContactForm(trackingSourceInfo: TrackingSourceInfo) {
        if (isAppRaterAlreadyShown()) {
            return
        }
        // The flag is stored before the condition check, so it stays set even when the dialog is
        // not shown now.
        preferencesHelper.setBoolean("PREFERENCES_TRIGGER_ContactFormTrigger_VALUE", true)

        if (areAllConditionsMet()) {
            // Listeners are registered before the dialog is shown, so its buttons already reach
            // didSelectAskMeLater and didDoNotAskAgain.
            dialogManager.onAskMeLater { didSelectAskMeLater() }
            dialogManager.onDoNotAskAgain { didDoNotAskAgain() }
            dialogManager.showThumbsDialog(trackingSourceInfo)
        }
    }

    fun didSelectAskMeLater() {
        if (triggers.none { it is TimeBasedPassedTrigger }) {
            return
        }
        // Replaces the threshold with one built from a delay of 3, shorter than the 7 used on
        // first start.
        preferencesHelper.setLong(
            "PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD",
            getDelayedTimeFromNow(3L)
        )
    }

    fun didDoNotAskAgain() {
        hideAppRater()
    }

    override fun resetForVersion(currentVersion: String, targetVersion: String): Boolean {
        val appRaterResetForVersion = super.resetForVersion(currentVersion, targetVersion)
        if (appRaterResetForVersion) {
            // Both values are cleared only when the base class reports a reset, which lets
            // didStartApplication store a fresh threshold on the next start.
            preferencesHelper.setBoolean("PREFERENCES_TRIGGER_ContactFormTrigger_VALUE", false)
            preferencesHelper.setLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", 0)
        }
        return appRaterResetForVersion
    }

    private class ContactFormTrigger(value: Boolean) :
        BaseTrigger<Boolean>(true, value)
}
