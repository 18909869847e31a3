/*
 * Corner radius scale in dp, from small 4 to medium 12.
 */
package ch.cybeno.shared.ui.theme

import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
data object CybenoCornerRadius {
    val small = 4.dp
    val regular = 8.dp
    val medium = 12.dp
}
