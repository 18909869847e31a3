/*
 * Contract for a Compose month-year label and a text rendering of server timestamps.
 */
package ch.cybeno.shared.formatter

import androidx.compose.runtime.Composable
import kotlinx.datetime.Instant

interface DateFormatter {

    @Composable
    fun formatMonthYear(month: Int, year: Int): String

    fun formatServerTime(instant: Instant): String
}
