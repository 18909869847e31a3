/*
 * Feeds Android then IOS to parameterized previews, so each preview renders once per theme.
 */
package ch.cybeno.shared.ui.theme

import org.jetbrains.compose.ui.tooling.preview.PreviewParameterProvider

class CybenoThemePreviewProvider : PreviewParameterProvider<CybenoTheme> {
    override val values: Sequence<CybenoTheme>
        get() = sequenceOf(CybenoTheme.Android, CybenoTheme.IOS)
}
