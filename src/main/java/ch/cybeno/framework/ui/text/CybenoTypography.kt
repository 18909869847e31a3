/*
 * Groups TextStyle constants by use: body text, headlines, prices and buttons. Font family, colour
 * and line height are left unspecified, so the caller or theme supplies them.
 */
package ch.cybeno.framework.ui.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the framework's Compose components; only weight and size differ.
 */
@Suppress("MagicNumber")
object CybenoTypography {
    object Text {
        val regular = TextStyle(fontWeight = FontWeight.Normal, fontSize = 15.sp)
        val small = TextStyle(fontWeight = FontWeight.Normal, fontSize = 13.sp)
    }

    object Headline {
        val large = TextStyle(fontWeight = FontWeight.Bold, fontSize = 20.sp)
        /**
         * This is the same size as Text.regular but bold; Button.text, for its part, matches
         * Text.regular exactly.
         */
        val regular = TextStyle(fontWeight = FontWeight.Bold, fontSize = 15.sp)
        val small = TextStyle(fontWeight = FontWeight.Bold, fontSize = 13.sp)
    }

    object Price {
        val extraLarge = TextStyle(fontWeight = FontWeight.Bold, fontSize = 23.sp)
    }

    object Button {
        val text = TextStyle(fontWeight = FontWeight.Normal, fontSize = 15.sp)
        val outlined = TextStyle(fontWeight = FontWeight.Normal, fontSize = 17.sp)
        val filled = TextStyle(fontWeight = FontWeight.Bold, fontSize = 17.sp)
    }
}
