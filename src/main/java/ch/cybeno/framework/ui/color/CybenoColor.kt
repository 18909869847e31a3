/*
 * Defines the fixed colours the Compose components draw with, each written as a 0xAARRGGBB
 * literal.
 */
package ch.cybeno.framework.ui.color

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of the framework's Compose components.
 */
@Suppress("MagicNumber")
object CybenoColor {
    val darkGreen = Color(0xFF017B4F)
    /**
     * This is an alias, so changing darkGreen changes the primary colour too.
     */
    val primaryColor = darkGreen
    val surface = Color(0xFFFFFFFF)
    val red = Color(0xFFC81414)
    val primaryContainer = Color(0xFFC9E7E1)
    val onPrimaryContainer = Color(0xFF333333)
    val onSurface = Color(0xFF333333)
    val onSurface2 = Color(0xFF666666)
    val onSurface3 = Color(0xFF999999)
    val outline = Color(0xFFD6D6D6)
    val primaryContainerLight = Color(0xFFEBF4F1)
    /**
     * An alpha of 0xBF is 191 of 255, which is black at about 75 % opacity.
     */
    val inactiveBackground = Color(0xBF000000)
    val onPrimary = Color(0xFFFFFFFF)
    val onSecondary = Color(0xFFFFFFFF)
}
