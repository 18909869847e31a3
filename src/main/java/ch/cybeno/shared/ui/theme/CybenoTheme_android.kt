package ch.cybeno.shared.ui.theme

/**
 * On Android, LocalCybenoTheme falls back to the Android look unless provided.
 */
actual val defaultTheme = CybenoTheme.Android
