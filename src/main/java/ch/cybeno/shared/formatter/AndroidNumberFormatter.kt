/*
 * Formats numbers with ICU's locale-aware number format, using the device configuration's locale
 * tag and falling back to the JVM default locale if building it throws.
 */
package ch.cybeno.shared.formatter

import android.icu.text.NumberFormat
import ch.cybeno.shared.config.DeviceConfiguration
import java.util.Locale

class AndroidNumberFormatter(
    private val deviceConfiguration: DeviceConfiguration,
) : NumberFormatter {

    override fun formatNumber(number: Number): String {
        val locale = runCatching {
            val locale = Locale.forLanguageTag(deviceConfiguration.locale)
            locale
        }.getOrDefault(
            Locale.getDefault(),
        )
        // Grouping separators and decimal marks follow the chosen locale's conventions.
        return NumberFormat.getNumberInstance(locale).format(number)
    }
}
