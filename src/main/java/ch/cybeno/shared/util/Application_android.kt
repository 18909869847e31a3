/*
 * Holds one process-wide Android Context; it stays null until something assigns it.
 */
package ch.cybeno.shared.util

import android.content.Context

object Application {
    var context: Context? = null
}
