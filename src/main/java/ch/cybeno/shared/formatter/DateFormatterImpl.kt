/*
 * Builds month-year labels from a localized months string array, and renders server instants in
 * the device's current time zone with that zone's UTC offset appended.
 */
package ch.cybeno.shared.formatter

import androidx.compose.runtime.Composable
import ch.cybeno.shared.Res
import ch.cybeno.shared.months
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.offsetAt
import org.jetbrains.compose.resources.stringArrayResource
import org.koin.core.annotation.Single

@Single
class DateFormatterImpl : DateFormatter {

    @Composable
    override fun formatMonthYear(month: Int, year: Int): String {
        val monthsArray = stringArrayResource(resource = Res.array.months)
        // The month is 1-based, so 1 maps to index 0; out-of-range values such as 0 or 13 give the
        // label "-".
        val monthLabel = monthsArray.getOrNull(month - 1) ?: "-"
        return "$monthLabel $year"
    }

    override fun formatServerTime(instant: Instant): String {
        // Any exception during formatting returns the literal "Error" instead of propagating.
        return runCatching {
            instant.format(
                format = DateTimeComponents.Format {
                    year()
                    chars("-")
                    monthNumber()
                    chars("-")
                    dayOfMonth()
                    chars(" ")
                    hour()
                    chars(":")
                    minute()
                    chars(":")
                    second()
                    // The offset uses ISO form, for example +01:00, or Z at zero offset.
                    offset(UtcOffset.Formats.ISO)
                },
                offset = TimeZone.currentSystemDefault().offsetAt(instant),
            )
        }.getOrDefault("Error")
    }
}
