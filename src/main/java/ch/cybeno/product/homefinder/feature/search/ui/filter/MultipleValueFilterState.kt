/*
 * Shows a multi-value search filter as a summary row of its localized values, plus a modal bottom
 * sheet for picking values that appears while the view model's open filter equals this state's
 * class. Picks go into a local draft list, and only an apply step writes a new filter to the view
 * model. Closing the sheet by dismissal or by the header commits at once. The Done button instead
 * routes through a pending value, so the sheet animates out before it is closed. Subclasses supply
 * the "any" value, the selectable values and a localizer.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp

import ch.cybeno.product.homefinder.feature.search.model.filter.MultipleValueSearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.MultipleValueFilterLocalizer
import ch.cybeno.shared.Res
import ch.cybeno.shared.done
import ch.cybeno.shared.ui.button.CybenoFilledButton
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoSize
import ch.cybeno.shared.ui.theme.CybenoTypography

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

abstract class MultipleValueFilterState<Value : Any, Filter : MultipleValueSearchFilter<Value>> : FilterState<Filter>() {
    /**
     * The unrestricted choice; toggledValue keeps it exclusive with every other value and falls
     * back to it when nothing else remains.
     */
    protected abstract val anyValue: Value
    /**
     * Sets the sheet's rows and their order; toggledValue drops any value not listed here,
     * including anyValue itself.
     */
    abstract val availableValues: List<Value>

    /**
     * Has a composable getter, so it can only be read during composition, both for the summary and
     * for each sheet row.
     */
    protected abstract val localizer: MultipleValueFilterLocalizer<Value, Filter>
        @Composable get

    @Composable
    protected fun MultiValueSelector(
        filterLabel: String,
        createFilter: (List<Value>) -> Filter,
        viewModel: SearchViewModel,
        modifier: Modifier,
        valueIcon: (Value) -> DrawableResource? = { null },
        onDialogOpen: () -> Unit = {},
    ) {
        // Read through the state delegate, so this composable recomposes whenever the view model
        // changes the open filter.
        val currentOpenFilter by viewModel.currentOpenFilter
        // Recomputed only when the open filter changes; the match is by runtime class, not by
        // instance.
        val isDialogOpen = remember(currentOpenFilter) { currentOpenFilter == this::class }
        Column(modifier = modifier) {
            // Localizes the applied values in their stored order, not the unapplied draft.
            val localizedString =
                filter.values.map { localizer.localize(it) }

            FilterValue(
                filterLabel = filterLabel,
                filterValues = localizedString,
                viewModel = viewModel,
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = CybenoColor.outline,
            )
        }

        // Keyed on the open flag, so onDialogOpen runs once each time the sheet opens, not on
        // every recomposition.
        LaunchedEffect(isDialogOpen) {
            if (isDialogOpen) onDialogOpen()
        }

        if (isDialogOpen) {
            // Skipping the partial state makes the sheet open fully expanded.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // The draft selection, reset to the applied values whenever filter changes; row taps
            // edit only this copy.
            val enabledValues = remember(filter) { mutableStateOf(filter.values) }
            // Set only by the Done button; null means nothing is pending.
            val filterToApply = remember { mutableStateOf<Filter?>(null) }

            // Updates the filter, then suspends until the hide animation ends, and only then
            // clears the open filter. Clearing first would turn isDialogOpen false and remove the
            // sheet from composition before it could slide out.
            LaunchedEffect(filterToApply.value) {
                filterToApply.value?.also {
                    viewModel.updateFilter(it)
                    sheetState.hide()
                    viewModel.toggleFilter(null)
                }
            }

            // Used for dismissal and for the header's close action: it commits the draft and
            // clears the open filter without waiting for a hide animation. Any way of closing
            // therefore applies the current picks.
            val applyValues = {
                val newFilter = createFilter(enabledValues.value)
                viewModel.updateFilter(newFilter)
                viewModel.toggleFilter(null)
            }

            ModalBottomSheet(
                onDismissRequest = applyValues,
                sheetState = sheetState,
                dragHandle = {
                    DialogHeader(title = filterLabel, onClose = applyValues)
                },
            ) {
                LazyColumn {
                    // One row per available value, in the order of availableValues.
                    items(availableValues) { value ->
                        val interactionSource = remember { MutableInteractionSource() }
                        Row(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        enabledValues.value = toggledValue(enabledValues.value, value)
                                    },
                                )
                                .padding(horizontal = CybenoPadding.large)
                                .padding(top = CybenoPadding.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = localizer.localize(value),
                                modifier = Modifier.padding(vertical = CybenoPadding.regular),
                                style = CybenoTypography.Text.medium,
                            )

                            // The caller's icon lookup defaults to null, which shows no icon.
                            valueIcon(value)?.let {
                                Icon(
                                    painter = painterResource(it),
                                    contentDescription = null,
                                    modifier = Modifier.size(CybenoSize.icon),
                                    tint = CybenoColor.onSurface3,
                                )
                            }

                            // The weighted spacer pushes the checkmark to the row's end.
                            Spacer(Modifier.weight(1f))

                            // Checked state reflects the draft, not the applied filter.
                            if (enabledValues.value.contains(value)) {
                                Icon(
                                    painter = rememberVectorPainter(Icons.Filled.Check),
                                    contentDescription = null,
                                    modifier = Modifier.size(CybenoSize.icon),
                                    tint = CybenoColor.primary,
                                )
                            }
                        }
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().padding(top = CybenoPadding.small),
                            thickness = Dp.Hairline,
                            color = CybenoColor.outline,
                        )
                    }

                    // Stable keys keep the trailing button and spacer apart from the value rows.
                    item(key = "apply_button") {
                        Box(modifier = Modifier.padding(top = CybenoPadding.large)) {
                            // Only records the pending filter; the effect keyed on filterToApply
                            // does the update, the hide and the close.
                            CybenoFilledButton(
                                onClick = {
                                    val newFilter = createFilter(enabledValues.value)
                                    filterToApply.value = newFilter
                                },
                                text = stringResource(Res.string.done),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = CybenoPadding.large),
                            )
                        }
                    }

                    item(key = "bottom_padding") {
                        Spacer(modifier = Modifier.height(CybenoPadding.large))
                    }
                }
            }
        }
    }

    // Selecting the "any" value clears all others; an empty selection falls back to it.
    // The result keeps the order of the available values.
    protected fun toggledValue(enabledValues: List<Value>, value: Value): List<Value> {
        // With available [Any, A, B, C], tapping Any from any state gives [Any].
        if (value == anyValue) return listOf(value)

        // With available [Any, A, B, C]: from [Any], tapping B gives [Any, B], minus Any gives
        // [B]. From [C, A], tapping B gives [C, A, B], reordered to [A, B, C]. From [A], tapping A
        // gives [], which falls back to [Any].
        return (if (enabledValues.contains(value)) enabledValues.minus(value).minus(anyValue) else enabledValues.plus(value).minus(anyValue))
            .ifEmpty { listOf(anyValue) }
            .let { values ->
                availableValues.filter { values.contains(it) }
            }
    }
}
