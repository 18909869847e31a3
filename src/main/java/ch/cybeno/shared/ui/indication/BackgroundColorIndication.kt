package ch.cybeno.shared.ui.indication

import androidx.compose.foundation.Indication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Returns an implementation of [Indication] that, when pressed, displays an overlay rectangle
 * in the given [backgroundColor].
 */
@Composable
fun backgroundColorIndication(backgroundColor: Color): Indication = remember(backgroundColor) {
    // Being a data class, the factory compares equal when the color is equal.
    BackgroundColorNodeFactory(backgroundColor = backgroundColor)
}
