/*
 * Draws an outlined button with a rounded 8dp shape, a white 1dp border and text in the given
 * color. A drawable id can add a leading icon. The icon and text share one color, and the shape
 * and border are built fresh on each composition. A preview shows it with and without an icon.
 */
package ch.cybeno.framework.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.R
import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.text.CybenoTypography

@Composable
fun CybenoOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = CybenoColor.darkGreen,
    @DrawableRes iconRes: Int? = null,
) {
    val shape = RoundedCornerShape(8.dp)
    // The border is always white, whatever the color argument, so only the icon and text follow
    // color.
    val stroke = BorderStroke(1.dp, Color.White)

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = stroke
    ) {
        // The icon is drawn only when iconRes is non-null. A null iconRes leaves just the text.
        iconRes?.let {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
                tint = color
            )
        }
        Text(
            text = text,
            color = color,
            style = CybenoTypography.Button.outlined
        )
    }
}

@CybenoPreview
@Composable
private fun CybenoOutlinedButtonPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CybenoOutlinedButton(
            text = "Default button",
            onClick = {}
        )

        // Here R is androidx.core.R, so the icon comes from that library's resources, not from the
        // framework's own.
        CybenoOutlinedButton(
            text = "Navigate button",
            onClick = {},
            iconRes = R.drawable.ic_call_answer
        )
    }
}
