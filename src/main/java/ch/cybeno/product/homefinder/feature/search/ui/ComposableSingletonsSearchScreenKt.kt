/*
 * Holds two reusable composable lambdas: a full-width green strip sized to the status bar, and a
 * preview that renders SearchScreen.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.cybeno.shared.ui.theme.CybenoColor

internal object ComposableSingletonsSearchScreenKt {
    /**
     * The background comes before statusBarsPadding, so the inset is painted green. The Box has no
     * children, so that inset alone sets its height.
     */
    internal val `statusBarBox`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CybenoColor.mambaGreen)
                .statusBarsPadding(),
        )
    }

    /**
     * An empty lambda as the first argument makes that callback do nothing in the preview.
     */
    internal val `searchScreenPreview`: @Composable () -> Unit = {
        SearchScreen({})
    }
}
