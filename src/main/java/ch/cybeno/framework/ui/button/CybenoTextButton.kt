/*
 * Renders a Material 3 text button with an optional leading icon, where the icon and label share
 * one color and the label uses the library's button typography. A private preview stacks three
 * variants.
 */
package ch.cybeno.framework.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.R

import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.text.CybenoTypography

/**
 * The enabled flag only reaches TextButton. The icon tint and text color are set explicitly, so
 * they keep `color` even when the button is disabled.
 */
@Composable
fun CybenoTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    color: Color = CybenoColor.darkGreen,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // The icon is drawn only when a resource id is given. A null contentDescription leaves the
        // Text as the button's accessible label.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
                tint = color,
            )
        }
        Text(
            text = text,
            color = color,
            style = CybenoTypography.Button.text,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CybenoTextButtonPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CybenoTextButton(
            onClick = {},
            text = "Default button",
        )

        CybenoTextButton(
            onClick = {},
            text = "Navigate button",
            iconRes = R.drawable.ic_call_answer,
        )

        // This passes darkGreen, the same color as the default, so it renders like the icon button
        // above.
        CybenoTextButton(
            onClick = {},
            text = "Warning button",
            iconRes = R.drawable.ic_call_answer,
            color = CybenoColor.darkGreen,
        )
    }
}
