/*
 * Contract for rendering a price amount as a display string.
 */
package ch.cybeno.shared.formatter

interface PriceFormatter {
    fun formatPrice(price: Number): String
}
