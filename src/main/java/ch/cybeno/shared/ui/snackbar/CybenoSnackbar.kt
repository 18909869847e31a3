/*
 * Shows snackbar data through the Material 3 Snackbar, passing nothing besides the data.
 */
package ch.cybeno.shared.ui.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun CybenoSnackbar(
    snackbarData: SnackbarData
) {
    Snackbar(snackbarData = snackbarData)
}
