/*
 * The two platform looks, Android and IOS, for shared UI.
 */
package ch.cybeno.shared.ui.theme

enum class CybenoTheme {
    Android,
    IOS,
}
