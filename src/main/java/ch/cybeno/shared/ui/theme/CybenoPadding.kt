/*
 * Padding scale in dp, growing from extraSmall 2 to extraLarge 20.
 */
package ch.cybeno.shared.ui.theme

import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
data object CybenoPadding {
    val extraSmall = 2.dp
    val small = 4.dp
    val regular = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 20.dp
}
