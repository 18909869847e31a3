/*
 * Draws a pill-shaped row of text segments, one per option. The caller owns the selected index and
 * hears about clicks only through the callback. Each segment tracks its own presses through its
 * interaction source and animates its text and container colors between the selected, pressed and
 * idle states. The row is filled with selectedColor, so the selected segment shows inverted
 * colors: selectedColor text on a backgroundColor container.
 */
package ch.cybeno.shared.ui.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography

@Composable
fun SegmentedToggle(
    options: List<String>,
    selectedIndex: Int,
    onSelectedChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    selectedColor: Color = CybenoColor.mambaGreen,
    backgroundColor: Color = CybenoColor.surface
) {
    // A 50 percent corner radius gives fully rounded ends to both the row and every segment.
    val shape = RoundedCornerShape(50)
    Row(
        modifier = modifier
            .clip(shape)
            .background(selectedColor)
            .border(1.dp, backgroundColor, shape = shape),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        options.forEachIndexed { index, label ->
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()

            val textColor by animateColorAsState(
                targetValue = when {
                    // A press takes priority over selection, so any pressed segment gets the
                    // translucent variant. For example, pressing option 2 while option 0 is
                    // selected dims option 2 and leaves option 0 fully highlighted.
                    !isPressed && selectedIndex == index -> selectedColor
                    isPressed -> selectedColor.copy(alpha = 0.8f)
                    else -> backgroundColor
                },
                label = "optionTextColor_$index"
            )

            val containerColor by animateColorAsState(
                targetValue = when {
                    !isPressed && selectedIndex == index -> backgroundColor
                    isPressed -> backgroundColor.copy(alpha = 0.3f)
                    else -> selectedColor
                },
                label = "optionBackgroundColor_$index"
            )

            val textStyle = CybenoTypography.Button.text

            // The label is clipped to the same shape before its background is drawn, so the
            // animated container color stays within rounded ends.
            Text(
                text = label,
                style = textStyle,
                color = textColor,
                modifier = Modifier
                    .clip(shape)
                    .background(containerColor)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // The index is only reported here and not stored, so the highlight moves
                        // only after the caller passes the new selectedIndex back in.
                        onSelectedChange(index)
                    }
                    .padding(horizontal = CybenoPadding.extraLarge, vertical = CybenoPadding.regular)
            )
        }
    }
}
