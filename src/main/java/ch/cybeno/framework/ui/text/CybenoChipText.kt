package ch.cybeno.framework.ui.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import ch.cybeno.framework.R
import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.dimension.CybenoPadding
import ch.cybeno.framework.ui.shapre.CybenoShape

/**
 * A composable function that displays a Chip with an optional icon, text, background color, icon tint, and modifier.
 *
 *
 * @param text The text to be displayed in the Chip.
 * @param icon An optional icon to be displayed in the Chip.
 * @param iconTint The color to tint the icon with.
 * @param backgroundColor The background color of the Chip.
 * @param modifier The modifier to be applied to the Chip.
 */
@Composable
fun CybenoChipText(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color = CybenoColor.onPrimaryContainer,
    backgroundColor: Color = CybenoColor.primaryContainer,
) {
    // Padding comes after background and clip, so the chip colour also fills the padding.
    Row(
        modifier = modifier
            .background(backgroundColor, CybenoShape.chipShape)
            .clip(CybenoShape.chipShape)
            .padding(CybenoPadding.small),
        horizontalArrangement = Arrangement.spacedBy(CybenoPadding.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Holds the text's measured height in pixels so the icon matches it. It stays 0 until the
        // text is measured, so the icon first lays out at zero size.
        var iconSize by remember { mutableIntStateOf(0) }
        // Without an icon the Row holds only the text, so no spacing is added.
        icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        LocalDensity.current.run { iconSize.toDp() },
                    ),
                tint = iconTint,
            )
        }
        // onSizeChanged reports pixels, which the icon turns back into dp with the current
        // density. For example, 48 px at density 2 gives a 24.dp icon.
        Text(
            text = text,
            modifier = Modifier.onSizeChanged { size ->
                iconSize = size.height
            },
            color = iconTint,
            style = CybenoTypography.Headline.small,
        )
    }
}

@Preview
@Composable
private fun CybenoChipTextPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(CybenoPadding.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        CybenoChipText("Just text")
        CybenoChipText("Text with drawable", icon = R.drawable.ic_back)
    }
}
