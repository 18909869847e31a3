/*
 * Draws an on/off switch whose track colour animates and whose white thumb springs between the
 * track's two ends. One interaction source feeds both the click handler and the pressed state, so
 * holding a press widens the thumb. The composable holds no checked state; the thumb moves only
 * once the caller passes back the new value.
 */
package ch.cybeno.shared.ui.toggle

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ch.cybeno.shared.ui.theme.CybenoColor

@Composable
fun CybenoToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true
) {
    // These sizes leave a 2dp gap above and below the centred thumb, since 32 minus 28 is 4.
    val trackWidth = 52.dp
    val trackHeight = 32.dp
    val thumbSize = 28.dp
    val pressedThumbWidth = 8.dp

    val animationSpec = spring<Dp>(
        dampingRatio = Spring.DampingRatioLowBouncy,
        stiffness = 500f
    )

    val isPressed by interactionSource.collectIsPressedAsState()

    val trackColor by animateColorAsState(
        targetValue = if (checked) CybenoColor.primary else CybenoColor.outline,
        label = "trackColor"
    )

    // Unchecked, the thumb's left edge sits at 2dp; checked, it sits at 52 − 28 − 2 = 22dp,
    // leaving the same 2dp gap at the right end.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) trackWidth - thumbSize - 2.dp else 2.dp,
        animationSpec = animationSpec,
        label = "thumbOffset"
    )

    // Extra thumb width while pressed
    val thumbWidth by animateDpAsState(
        targetValue = if (isPressed) pressedThumbWidth else 0.dp,
        animationSpec = animationSpec,
        label = "thumbWidth"
    )

    // With indication set to null, the widening thumb is the only press feedback.
    Box(
        modifier = modifier
            .size(width = trackWidth, height = trackHeight)
            .clip(RoundedCornerShape(50))
            .background(color = trackColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled
            ) {
                onCheckedChange(!checked)
            }
    ) {
        // When checked and pressed, the offset moves left by as much as the width grows, so the
        // right edge stays at 50dp (14 + 36). When unchecked, the thumb grows rightward from 2dp
        // to 38dp.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset + if (checked) -thumbWidth else 0.dp)
                .size(width = thumbSize + thumbWidth, height = thumbSize)
                .graphicsLayer {
                    // This elevation is given in pixels, not dp.
                    shadowElevation = 8f
                    shape = CircleShape
                    clip = true
                }
                .background(Color.White, CircleShape)
                .align(Alignment.CenterStart)
        )
    }
}
