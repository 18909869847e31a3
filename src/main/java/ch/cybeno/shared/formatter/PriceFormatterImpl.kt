/*
 * Prefixes "CHF " to the injected number formatter's output, so 1234.5 reads "CHF 1,234.5" under a
 * US locale.
 */
package ch.cybeno.shared.formatter

import org.koin.core.annotation.Single

@Single
class PriceFormatterImpl(
    private val numberFormatter: NumberFormatter,
) : PriceFormatter {
    override fun formatPrice(price: Number): String = "CHF ${numberFormatter.formatNumber(price)}"
}
