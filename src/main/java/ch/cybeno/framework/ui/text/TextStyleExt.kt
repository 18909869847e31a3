package ch.cybeno.framework.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Composable function to convert TextStyle to Dp unit.
 *
 * @receiver TextStyle The TextStyle to be converted.
 * @return Dp The converted value in Dp unit.
 */
@Composable
fun TextStyle.toDp(): Dp {
    // Only the font size is converted, not the line height, using the current density and font
    // scale.
    return LocalDensity.current.run {
        fontSize.toDp()
    }
}
