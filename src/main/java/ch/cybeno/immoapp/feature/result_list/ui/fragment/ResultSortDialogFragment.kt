/*
 * Shows the result list's sort options in a modal bottom sheet hosted by a dialog fragment. The
 * fragment gives ResultSort the shared view model's current sort type, its selection handler and
 * the fragment's own dismissal. A tap only records the choice in local state. A keyed effect then
 * waits, hides the sheet, reports the choice if it differs from the current one, and dismisses.
 */
package ch.cybeno.immoapp.feature.result_list.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import ch.cybeno.immoapp.feature.result_list.ui.ResultViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.dimension.CybenoPadding
import ch.cybeno.framework.ui.text.CybenoTypography
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.feature.result_list.model.ResultListSortType
import ch.cybeno.immoapp.feature.result_list.ui.common.makeBold
import ch.cybeno.immoapp.feature.result_list.ui.common.primaryLabel
import ch.cybeno.immoapp.feature.result_list.ui.common.secondaryLabel
import kotlinx.coroutines.delay

class ResultSortDialogFragment: DialogFragment() {
    /**
     * Scoped to the host activity, so this dialog shares one view model instance with the activity
     * and any fragment that obtains it the same way.
     */
    private val viewModel: ResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // dismissAllowingStateLoss is used so that closing does not fail if the fragment's state
        // was already saved.
        setContent {
            ResultSort(
                type = viewModel.sortType,
                onSortChanged = viewModel::onSelectSortTypeClicked,
                onDismiss = ::dismissAllowingStateLoss,
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Keep the background behind the dialog undimmed
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        fun newInstance(): ResultSortDialogFragment {
            return ResultSortDialogFragment()
        }
    }
}

/**
 * type is the sort currently applied and may be null; in that case no row is checked until the
 * user taps one.
 */
@Composable
internal fun ResultSort(
    type: ResultListSortType?,
    onSortChanged: (ResultListSortType) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
    )

    // Holds the user's tap until the effect below acts on it; null means nothing has been tapped
    // yet.
    val selectedSortType = remember { mutableStateOf<ResultListSortType?>(null) }

    /**
     * hide sheet and call callbacks
     */
    LaunchedEffect(key1 = selectedSortType.value) {
        // The effect restarts whenever the tapped value changes, cancelling any pending run. On
        // first composition it waits and then returns at the null check. A tap on another row
        // within 300 ms discards the earlier one. Tapping the same row again starts no new run.
        delay(300)

        val selected = selectedSortType.value ?: return@LaunchedEffect
        // hide suspends until the closing animation ends, so the callbacks below run only after
        // the sheet is gone.
        sheetState.hide()

        // Re-selecting the applied sort only closes the sheet; for example, with type
        // PriceAscending, a tap on PriceAscending skips onSortChanged.
        if (selected != type) {
            onSortChanged(selected)
        }

        onDismiss()
    }

    // Swiping the sheet away or tapping outside it calls onDismiss directly, without reporting any
    // choice.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = CybenoColor.surface,
    ) {
        Column(modifier = Modifier.padding(bottom = CybenoPadding.large)) {
            Text(
                text = stringResource(id = R.string.sort_by),
                modifier = Modifier
                    .padding(horizontal = CybenoPadding.medium, vertical = 0.dp)
                    .padding(bottom = CybenoPadding.regular),
                color = CybenoColor.onSurface,
                style = CybenoTypography.Headline.large,
            )
            ResultListSortType.entries.forEach {
                // A row is checked if it matches the local tap or, before any tap, the incoming
                // type; for example, type AvailabilityAscending with nothing tapped checks the
                // availability row.
                SortingButton(
                    type = it,
                    selected = (selectedSortType.value ?: type) == it,
                    onClick = {
                        selectedSortType.value = it
                    },
                )
            }
        }
    }
}

@Composable
private fun SortingButton(
    type: ResultListSortType,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val radioColors = RadioButtonColors(
        selectedColor = CybenoColor.primaryColor,
        unselectedColor = CybenoColor.onSurface3,
        disabledSelectedColor = CybenoColor.onSurface2,
        disabledUnselectedColor = CybenoColor.onSurface3,
    )

    // The row draws no indication of its own. Because it shares interactionSource with the radio
    // button, the radio's ripple responds to presses anywhere in the row.
    Box(modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)) {
        Column(modifier = Modifier.padding(top = CybenoPadding.small)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CybenoPadding.small),
            ) {
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    colors = radioColors,
                    interactionSource = interactionSource,
                )
                val color = if (selected) CybenoColor.primaryColor else CybenoColor.onSurface
                // Sort types flagged by makeBold show their main label in the heading style; the
                // others use body text.
                Text(
                    text = type.primaryLabel,
                    color = color,
                    style = if (type.makeBold) CybenoTypography.Headline.regular else CybenoTypography.Text.regular,
                )
                type.secondaryLabel?.let {
                    Text(
                        text = it,
                        color = color,
                        style = CybenoTypography.Text.regular,
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(top = CybenoPadding.small),
                thickness = 1.dp,
                color = CybenoColor.outline,
            )
        }
    }
}

@Composable
private fun ResultSortPreview() {
    // Renders the sheet with publication order preselected and callbacks that do nothing.
    ResultSort(
        type = ResultListSortType.PublicationAscending,
        onSortChanged = {},
        onDismiss = {},
    )
}

@Composable
private fun SortingButtonPreview() {
    SortingButton(
        type = ResultListSortType.PublicationAscending,
        selected = false,
        onClick = {},
    )
}
