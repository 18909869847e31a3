/*
 * Renders a row of two text buttons that drive the search filters: one flips the view model's flag
 * for showing all filters, and the other opens a yes/no dialog before the filters are reset. The
 * expanded flag lives in the view model, while the dialog's visibility is local state of this
 * composable.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.shared.Res
import ch.cybeno.shared.alert_confirm_reset_search
import ch.cybeno.shared.alert_no
import ch.cybeno.shared.alert_reset_filter
import ch.cybeno.shared.alert_yes
import ch.cybeno.shared.fewer_filters
import ch.cybeno.shared.more_filters
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.dialog.CybenoAlertDialog
import ch.cybeno.shared.ui.theme.CybenoPadding

@Composable
fun FilterControl(
    viewModel: SearchViewModel,
    modifier: Modifier = Modifier,
) {
    // Collected as Compose state so the toggle label recomposes whenever the view model changes
    // the flag.
    val showAllFilters by viewModel.showAllFilters.collectAsState()
    // Kept with remember only, so the dialog's open state is lost when this composable leaves
    // composition.
    var showResetConfirmation by remember { mutableStateOf(false) }

    Row(
        modifier = modifier.fillMaxWidth().padding(bottom = CybenoPadding.extraLarge),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
    ) {
        CybenoTextButton(
            onClick = viewModel::toggleShowAllFilters,
            text = stringResource(if (showAllFilters) Res.string.fewer_filters else Res.string.more_filters),
        )
        CybenoTextButton(onClick = { showResetConfirmation = true }, text = stringResource(Res.string.alert_reset_filter))
    }

    if (showResetConfirmation) {
        // confirmCallback only calls resetFilters and does not clear showResetConfirmation, so
        // whether the dialog closes after confirming depends on CybenoAlertDialog also calling
        // onDismissRequest.
        CybenoAlertDialog(
            onDismissRequest = { showResetConfirmation = false },
            text = stringResource(Res.string.alert_confirm_reset_search),
            confirmButtonTitle = stringResource(Res.string.alert_yes),
            confirmCallback = { viewModel.resetFilters() },
            dismissButtonTitle = stringResource(Res.string.alert_no)
        )
    }
}
