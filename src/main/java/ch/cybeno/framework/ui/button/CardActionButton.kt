/*
 * Draws a round icon-only button for cards: a circular filled background sized by buttonSize, with
 * a fixed 18dp tinted icon inside. A preview renders one instance with a clear icon.
 */
package ch.cybeno.framework.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.cybeno.framework.R
import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.dimension.CybenoPadding

@Composable
fun CardActionButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Dp = 40.dp,
    iconColor: Color = CybenoColor.primaryColor,
    backgroundColor: Color = CybenoColor.surface
) {
    // The caller's modifier comes first, so its effects wrap outside the circle. The background
    // comes before size, so the circle fills exactly buttonSize (40dp by default).
    IconButton(
        modifier = modifier
            .background(shape = CircleShape, color = backgroundColor)
            .size(buttonSize),
        onClick = onClick
    ) {
        // The icon stays 18dp whatever buttonSize is. Its own rectangular background repeats
        // backgroundColor so it blends into the circle.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .background(backgroundColor),
            tint = iconColor
        )
    }
}

@CybenoPreview
@Composable
private fun CardActionButtonPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(CybenoPadding.regular)) {
        CardActionButton(icon = R.drawable.ic_clear_black_24dp, onClick = {})
    }
}
