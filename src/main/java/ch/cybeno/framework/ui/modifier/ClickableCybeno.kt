package ch.cybeno.framework.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A plain clickable, the one entry point the framework's components use for taps.
 */
fun Modifier.clickableCybeno(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
