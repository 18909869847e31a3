/*
 * Draws a screen's top bar in one of two Material 3 forms, picked by reading the current theme
 * value from a composition local on each recomposition, and can draw a divider beneath it. The
 * title, navigation icon, actions and insets pass unchanged into whichever bar is picked, and both
 * bars share the same title text setup. The file-wide opt-in covers the experimental Material 3
 * bar composables and TopAppBarDefaults used below.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ch.cybeno.shared.ui.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoTheme
import ch.cybeno.shared.ui.theme.CybenoTypography
import ch.cybeno.shared.ui.theme.LocalCybenoTheme

/**
 * App bar whose layout follows LocalCybenoTheme, with an optional divider under it. The Column
 * adds no spacing, so the divider sits flush below the bar. Only containerColor is overridden in
 * the bar colors; the others keep the Material defaults.
 */
@Composable
fun CybenoAppBar(
    title: String,
    containerColor: Color = CybenoColor.surface,
    titleColor: Color = CybenoColor.black80,
    showDivider: Boolean = true,
    dividerColor: Color = CybenoColor.onSurface3,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // iOS look uses a centered title, Android look a start-aligned one
    when (LocalCybenoTheme.current) {
        // The title is cut to a single line in the Headline medium style. The IOS and Android
        // branches build the same Text, so a change to the title must be made in both. This branch
        // uses centerAlignedTopAppBarColors, the colors factory that goes with
        // CenterAlignedTopAppBar.
        CybenoTheme.IOS -> CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    color = titleColor,
                    maxLines = 1,
                    style = CybenoTypography.Headline.medium,
                )
            },
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = containerColor,
            ),
        )

        // The arguments match the IOS branch. The only difference is topAppBarColors, the colors
        // factory that goes with TopAppBar.
        CybenoTheme.Android -> TopAppBar(
            title = {
                Text(
                    text = title,
                    color = titleColor,
                    maxLines = 1,
                    style = CybenoTypography.Headline.medium,
                )
            },
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
            ),
        )
    }

    // When showDivider is false, the Column holds only the bar.
    if (showDivider)
        // Dp.Hairline draws a line one physical pixel thick at any screen density, so the divider
        // never grows thicker on dense screens.
        HorizontalDivider(
            thickness = Dp.Hairline,
            color = dividerColor
        )
}
