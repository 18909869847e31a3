/*
 * Keeps one reusable header lambda that lays out a decorative icon and a one-line headline in a
 * centered row, both in the white100 colour. The lambda has an AnimatedVisibilityScope receiver,
 * so it can serve as the content of an animated-visibility block.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.find_your_home
import ch.cybeno.product.homefinder.ic_rating
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography

internal object ComposableSingletonsSearchScreenHeaderKt {
    /**
     * The icon and the text sit a small padding apart. The pair is centered horizontally within
     * the full-width row, and each child is centered vertically against the other.
     */
    internal val `header`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = CybenoPadding.small,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null content description, accessibility services read only the headline next
            // to it.
            Icon(painterResource(Res.drawable.ic_rating), null, tint = CybenoColor.white100)
            // maxLines = 1 stops a long localized string from wrapping and making the header
            // taller.
            Text(
                text = stringResource(Res.string.find_your_home),
                style = CybenoTypography.Headline.regular,
                color = CybenoColor.white100,
                maxLines = 1,
            )
        }
    }
}
