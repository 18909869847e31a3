/*
 * Contract for rendering any Number as display text, implemented locale-aware by
 * AndroidNumberFormatter.
 */
package ch.cybeno.shared.formatter

interface NumberFormatter {
    fun formatNumber(number: Number): String
}
