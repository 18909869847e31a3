package ch.cybeno.framework.ui.button

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation of the framework's components: one preview with a background.
 */
@Preview(showBackground = true)
annotation class CybenoPreview
