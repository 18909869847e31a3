/*
 * Shared icon accessors. ChevronRight is a plain ImageVector, while the other two are Painters
 * that must be read inside composition because rememberVectorPainter is composable. CybenoIcon
 * draws any painter without a description, tinted onSurface3.
 */
package ch.cybeno.shared.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object CybenoIcons {
    /**
     * The AutoMirrored variant flips the arrow in right-to-left layouts.
     */
    val ChevronRight: ImageVector
        get() = Icons.AutoMirrored.Filled.KeyboardArrowRight

    val ListVertical: Painter
        /**
         * Each read remembers a painter at the place in composition where it is read.
         */
        @Composable get() = rememberVectorPainter(Icons.Filled.MoreVert)

    val Close: Painter
        @Composable get() = rememberVectorPainter(Icons.Filled.Close)
}

/**
 * Decorative icon: no content description.
 */
@Composable
fun CybenoIcon(painter: Painter) {
    Icon(painter, contentDescription = null, tint = CybenoColor.onSurface3)
}
