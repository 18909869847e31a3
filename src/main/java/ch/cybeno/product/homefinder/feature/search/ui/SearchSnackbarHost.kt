/*
 * Shows each search message from the flow as a snackbar with a dismiss button, kept above the
 * on-screen keyboard. Each SearchMessageSnackbar value is mapped to localized text from one of two
 * resource bundles. That text is passed to a remembered SnackbarHostState. The same state drives
 * the SnackbarHost, whose bottom padding is the larger of the base padding plus the caller's extra
 * padding and the keyboard inset.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import ch.cybeno.product.homefinder.error_general
import ch.cybeno.product.homefinder.feature.search.model.SearchMessageSnackbar
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.Res
import ch.cybeno.shared.no_location_permission
import kotlinx.coroutines.flow.Flow
import org.jetbrains.compose.resources.getString
import ch.cybeno.product.homefinder.Res as HomefinderRes

@Composable
internal fun SearchSnackbarHost(
    messagesFlow: Flow<SearchMessageSnackbar>,
    extraPadding: Dp,
) {
    // Remembered so that the collector and the host share one state across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val density = LocalDensity.current
    // This is zero while the keyboard is hidden. With a 24dp base-plus-extra and a 300dp keyboard
    // inset, the padding becomes 300dp.
    val imeBottomPadding = WindowInsets.ime.asPaddingValues(density).calculateBottomPadding()
    // Keeps the snackbar above the keyboard while it is shown.
    val bottomPadding = maxOf(CybenoPadding.regular + extraPadding, imeBottomPadding)
    // Keyed on the flow, so passing a new flow instance cancels the old collector and starts a new
    // one.
    LaunchedEffect(messagesFlow) {
        messagesFlow.collect { snackbar ->
            val text = when (snackbar) {
                SearchMessageSnackbar.NoLocationPermission -> getString(Res.string.no_location_permission)
                SearchMessageSnackbar.SearchError -> getString(HomefinderRes.string.error_general)
            }
            // showSnackbar suspends until this snackbar goes away, so later messages wait their
            // turn.
            snackbarHostState.showSnackbar(text, withDismissAction = true)
        }
    }
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(bottom = bottomPadding),
        snackbar = { data -> Snackbar(snackbarData = data) },
    )
}
