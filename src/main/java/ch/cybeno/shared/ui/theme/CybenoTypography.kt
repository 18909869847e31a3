package ch.cybeno.shared.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every style takes its family from fontFamily(); only weight and size differ, and sizes range
 * from 13 to 23 sp.
 */
data object CybenoTypography {

    data object Text {

        /**
         * Each style is a composable getter rather than a stored value because fontFamily() reads
         * LocalCybenoTheme. A new TextStyle is built on every read so it follows the current
         * theme, and it can only be read during composition.
         */
        val regular: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp
            )

        val medium: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp
            )

        val small: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp
            )
    }

    data object Price {

        /**
         * Largest size in the scale, 23 sp bold.
         */
        val extraLarge: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 23.sp
            )
    }

    data object Headline {

        val large: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp
            )

        val medium: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp
            )

        val regular: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 15.sp
            )

        val small: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 13.sp
            )

        val extraSmall: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 13.sp
            )
    }

    data object Button {

        val outlined: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp
            )

        val text: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp
            )

        /**
         * The only bold button style; Outlined and Text use normal weight.
         */
        val filled: TextStyle
            @Composable
            get() = TextStyle(
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp
            )
    }
}

// Font family used by the active theme's platform look.
@Composable
private fun fontFamily(): FontFamily = when (LocalCybenoTheme.current) {
    // The when is used as an expression, so every CybenoTheme value needs a branch here. Adding
    // a theme will not compile until one is added.
    CybenoTheme.Android ->
        FontFamily.Default

    CybenoTheme.IOS ->
        FontFamily.SansSerif
}
