/*
 * Fixed color palette of ARGB constants; primary is a getter aliasing darkGreen, so changing
 * darkGreen changes primary too.
 */
package ch.cybeno.shared.ui.theme

import androidx.compose.ui.graphics.Color

@Suppress("MagicNumber")
object CybenoColor {
    /**
     * Alpha 0x99 (about 60%) and 0xBF (about 75%) give translucent black, the inactive one more
     * opaque.
     */
    val overlayBackground = Color(0x99000000)
    val inactiveBackground = Color(0xBF000000)

    val darkGreen = Color(0xFF017B4F)
    val primary: Color
        get() = darkGreen
    val mambaGreen = Color(0xFF66CC00)
    val red = Color(0xFFC81414)
    val onSurface = Color(0xFF333333)
    val onSurface2 = Color(0xFF666666)
    val onSurface3 = Color(0xFF999999)
    val outline = Color(0xFFD6D6D6)
    val primaryContainerLight = Color(0xFFEBF4F1)

    val surface = Color(0xFFFFFFFF)

    val primaryContainer = Color(0xFFC9E7E1)
    val onPrimaryContainer = Color(0xFF333333)

    val onPrimary =  Color(0xFFFFFFFF)

    val onSecondary =  Color(0xFFFFFFFF)

    val black80 = Color(0xFF333333)
    val white100 = Color(0xFFFFFFFF)
}
