/*
 * Draws a text-only button with a transparent background, styled with
 * CybenoTypography.Button.text, in one of two variants chosen by the theme read from
 * LocalCybenoTheme. The Android variant keeps the default ripple feedback. The iOS variant turns
 * the ripple off and shows a press by dimming the label instead, tracking the press through its
 * own interaction source. A disabled button in either variant shows its text at 30% alpha.
 */
package ch.cybeno.shared.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoTheme
import ch.cybeno.shared.ui.theme.CybenoThemePreviewProvider
import ch.cybeno.shared.ui.theme.CybenoTypography
import ch.cybeno.shared.ui.theme.LocalCybenoTheme
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

@Composable
fun CybenoTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = CybenoColor.darkGreen
) {
    // The implementation is split up in `AndroidCybenoTextButton` and `IOSCybenoTextButton`.
    // We select the respective implementation depending on the currently active CybenoTheme.
    when (LocalCybenoTheme.current) {
        CybenoTheme.Android -> AndroidCybenoTextButton(onClick, text, modifier, enabled, color)
        CybenoTheme.IOS -> IOSCybenoTextButton(onClick, text, modifier, enabled, color)
    }
}

@Composable
private fun AndroidCybenoTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    color: Color
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = remember(color) {
            // Remembered per color, so a new ButtonColors is only built when the color changes;
            // with the default darkGreen, a disabled button draws the text as darkGreen at alpha
            // 0.3.
            ButtonColors(
                containerColor = Color.Transparent,
                contentColor = color,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = color.copy(alpha = 0.3f)
            )
        }
    ) {
        Text(text, style = CybenoTypography.Button.text)
    }
}

@Composable
private fun IOSCybenoTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    color: Color
) {
    // On iOS we don't want a background ripple effect,
    // instead we want the text colour to change when it's pressed.
    // So if we don't set it to null, it would flash over the text.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // The source is remembered so the same instance survives recomposition; a new one on each
        // pass would lose the press state that the button reports into it.
        val source = remember { MutableInteractionSource() }
        // This turns true while a press is held and false on release, which recomposes this
        // function and updates the colors below.
        val pressed by source.collectIsPressedAsState()
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = remember(color, pressed) {
                // Keyed on pressed as well as color, so each press toggles the content alpha
                // between 1f and 0.4f, while a disabled button stays at 0.3f.
                ButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = color.copy(alpha = if (pressed) 0.4f else 1f),
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = color.copy(alpha = 0.3f)
                )
            },
            interactionSource = source
        ) {
            Text(text, style = CybenoTypography.Button.text)
        }
    }
}

@Preview
@Composable
private fun CybenoTextButtonPreview(
    @PreviewParameter(CybenoThemePreviewProvider::class) theme: CybenoTheme
) {
    // The provider supplies each theme in turn, so the preview renders both the Android and the
    // iOS variant.
    CompositionLocalProvider(
        LocalCybenoTheme provides theme
    ) {
        CybenoTextButton(
            onClick = {},
            text = "Test"
        )
    }
}
