/*
 * Composable that passes enabled and onBack on to the imported androidx BackHandler.
 */
package ch.cybeno.shared.util

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    BackHandler(enabled, onBack)
}
