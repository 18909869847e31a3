package ch.cybeno.framework.ui.dimension

import androidx.compose.ui.unit.dp

/**
 * Padding tokens, in 4 dp steps.
 */
@Suppress("MagicNumber")
object CybenoPadding {
    val small = 4.dp
    val regular = 8.dp
    val medium = 12.dp
    val large = 16.dp
}
