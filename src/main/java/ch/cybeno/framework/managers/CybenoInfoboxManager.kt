/*
 * Stores, for each infobox id, the time until which that infobox stays hidden, and checks the
 * current time against it to decide whether to show the infobox.
 */
package ch.cybeno.framework.managers

import ch.cybeno.framework.helpers.PreferencesHelper
import java.util.concurrent.TimeUnit

/**
 * An infobox hidden by the user stays hidden for one week.
 */
class CybenoInfoboxManager(private val preferencesHelper: PreferencesHelper) {

    fun shouldShowInfobox(infoboxId: Int): Boolean {
        // With no stored time the value reads as 0, so an infobox that was never hidden always
        // shows.
        return System.currentTimeMillis() >= preferencesHelper.getLong(key(infoboxId), 0L)
    }

    fun hideInfoboxForOneWeek(infoboxId: Int) {
        preferencesHelper.setLong(key(infoboxId), System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7))
    }

    private fun key(infoboxId: Int) = "PREFERENCES_INFOBOX_HIDDEN_UNTIL_$infoboxId"
}
