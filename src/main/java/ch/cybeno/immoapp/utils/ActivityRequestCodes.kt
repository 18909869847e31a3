/*
 * Holds integer request codes used when starting activities for a result.
 */
package ch.cybeno.immoapp.utils

object ActivityRequestCodes {
    const val CHANGE_SEARCH_ALERT_SETTINGS = 2000

    const val LAST_IMAGE_SHOWN = 2001
}
