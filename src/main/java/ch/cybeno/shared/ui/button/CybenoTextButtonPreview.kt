/*
 * Shows a design-time preview of two text buttons stacked in a column. The first button advances a
 * remembered counter on each click, which cycles its color through three theme colors. The second
 * button is shown disabled.
 */
package ch.cybeno.shared.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

import ch.cybeno.shared.ui.theme.CybenoColor

@Preview
@Composable
private fun CybenoTextButtonPreview() {
    val index = remember { mutableIntStateOf(0) }
    val colors = listOf(CybenoColor.primary, CybenoColor.darkGreen, CybenoColor.red)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CybenoTextButton(
            onClick = { index.intValue++ },
            text = "Color button",
            color = colors[index.intValue % colors.size]
        )
        CybenoTextButton(
            onClick = { },
            text = "Disabled button",
            enabled = false
        )
    }
}
