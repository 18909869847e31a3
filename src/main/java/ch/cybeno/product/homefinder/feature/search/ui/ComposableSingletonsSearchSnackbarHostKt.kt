package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

import ch.cybeno.shared.ui.snackbar.CybenoSnackbar

internal object ComposableSingletonsSearchSnackbarHostKt {
    /**
     * Every snackbar this host shows uses the shared CybenoSnackbar.
     */
    internal val `snackbar`: @Composable (SnackbarData) -> Unit = {
        CybenoSnackbar(it)
    }
}
