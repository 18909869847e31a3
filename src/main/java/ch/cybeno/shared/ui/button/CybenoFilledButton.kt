/*
 * Draws a filled, rounded button whose look depends on the platform theme read from
 * LocalCybenoTheme. The public function passes its arguments unchanged to one of two private
 * variants. The Android variant keeps the default press feedback and dims its colors only when
 * disabled. The iOS variant turns the ripple off and instead dims both colors to 30% alpha while
 * the button is held, using its own interaction source to observe presses.
 */
package ch.cybeno.shared.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoCornerRadius
import ch.cybeno.shared.ui.theme.CybenoTheme
import ch.cybeno.shared.ui.theme.CybenoTypography
import ch.cybeno.shared.ui.theme.LocalCybenoTheme

@Composable
fun CybenoFilledButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = CybenoColor.white100,
    containerColor: Color = CybenoColor.primary,
) {
    // The theme is read during composition, so a change to LocalCybenoTheme recomposes this call
    // into the other variant.
    when (LocalCybenoTheme.current) {
        CybenoTheme.Android -> {
            AndroidCybenoFilledButton(onClick, text, modifier, enabled, contentColor, containerColor)
        }

        CybenoTheme.IOS -> {
            IOSCybenoFilledButton(onClick, text, modifier, enabled, contentColor, containerColor)
        }
    }
}

@Composable
private fun AndroidCybenoFilledButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    contentColor: Color,
    containerColor: Color,
) {
    val shape = RoundedCornerShape(CybenoCornerRadius.regular)
    // Keyed on both colors, so a new ButtonColors is built only when one of them changes; the
    // disabled colors keep the same hue at 0.3 alpha, so primary shows at 30% opacity.
    val colors = remember(contentColor, containerColor) {
        ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.3f),
            disabledContentColor = contentColor.copy(alpha = 0.3f),
        )
    }
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        Text(
            text = text,
            style = CybenoTypography.Button.filled,
        )
    }
}

@Composable
private fun IOSCybenoFilledButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    contentColor: Color,
    containerColor: Color,
) {
    // iOS-styled buttons show no ripple
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // Remembered so the same source survives recomposition and is the one handed to the button
        // below, which makes isPressed follow this button's own touches.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val shape = RoundedCornerShape(CybenoCornerRadius.regular)
        // isPressed is a key, so each press and each release rebuilds the colors: while held they
        // drop to 0.3 alpha, the same as the disabled look, and on release the given colors
        // return.
        val colors = remember(contentColor, containerColor, isPressed) {
            ButtonColors(
                containerColor = if (isPressed) containerColor.copy(alpha = 0.3f) else containerColor,
                contentColor = if (isPressed) contentColor.copy(alpha = 0.3f) else contentColor,
                disabledContainerColor = containerColor.copy(alpha = 0.3f),
                disabledContentColor = contentColor.copy(alpha = 0.3f),
            )
        }
        FilledTonalButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            interactionSource = interactionSource,
        ) {
            Text(
                text = text,
                style = CybenoTypography.Button.filled,
            )
        }
    }
}
