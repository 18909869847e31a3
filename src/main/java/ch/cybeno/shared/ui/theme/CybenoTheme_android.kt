package ch.cybeno.shared.ui.theme

/**
 * On Android, LocalCybenoTheme falls back to the Android look unless provided.
 */
val defaultTheme = CybenoTheme.Android
