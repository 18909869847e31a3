/*
 * Shared dp sizes; holds just the 24 dp icon size.
 */
package ch.cybeno.shared.ui.theme

import androidx.compose.ui.unit.dp

@Suppress("MagicNumber")
object CybenoSize {
    val icon = 24.dp
}
