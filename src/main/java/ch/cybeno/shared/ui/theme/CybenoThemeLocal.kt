/*
 * Static composition local holding the current theme, falling back to defaultTheme.
 */
@file:JvmName("CybenoThemeKt")

package ch.cybeno.shared.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalCybenoTheme = staticCompositionLocalOf { defaultTheme }
