/*
 * Holds one reusable composable lambda that draws a right-pointing arrow. It is typed as
 * AnimatedVisibilityScope content, so it can be passed to an animated-visibility block.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import ch.cybeno.shared.ui.theme.CybenoColor

internal object ComposableSingletonsSearchResultCountKt {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts. A null content description marks it
     * as decorative.
     */
    internal val `arrowIcon`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(rememberVectorPainter(Icons.AutoMirrored.Filled.KeyboardArrowRight), null, tint = CybenoColor.surface)
    }
}
