/*
 * Provides the shared UI for filters that hold one value picked from a fixed list. Subclasses
 * supply `availableValues` and a localizer. `ValuePicker` shows an inline wheel-style picker,
 * while `SingleValueSelector` opens a modal bottom sheet whose body is `ValueSelector`. Both show
 * the current value through `FilterValue` and open only when the view model's `currentOpenFilter`
 * equals this state's runtime class. A chosen value goes through `createFilter` into
 * `viewModel.updateFilter`; the sheet variant then hides itself and clears the open filter.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import ch.cybeno.product.homefinder.feature.search.model.filter.SingleValueSearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.SingleValueFilterLocalizer
import ch.cybeno.shared.ui.picker.CybenoValuePicker
import ch.cybeno.shared.ui.picker.ValueSelectedListener
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoSize
import ch.cybeno.shared.ui.theme.CybenoTypography

/**
 * `Value` is bounded by `Any`, so values are non-null and a null from `getOrNull` can only mean an
 * index outside the list.
 */
abstract class SingleValueFilterState<Value : Any, Filter : SingleValueSearchFilter<out Value>> :
    FilterState<Filter>() {

    /**
     * The list order defines the picker and row order, and the picker's value indices map straight
     * back into it.
     */
    abstract val availableValues: List<Value>

    abstract val localizer: SingleValueFilterLocalizer<Value, Filter>
        @Composable get

    @Composable
    protected fun ValuePicker(
        filterLabel: String,
        createFilter: (Value) -> Filter,
        viewModel: SearchViewModel,
        modifier: Modifier,
    ) {
        val currentFilter by viewModel.currentOpenFilter

        // Keyed on `currentFilter`, so the comparison is redone only when the view model opens or
        // closes a filter.
        val isOpen = remember(currentFilter) { currentFilter == this::class }

        Column(modifier, Arrangement.Top, Alignment.Start) {
            FilterValue(filterLabel, listOf(localizer.localize(filter.value)), viewModel)
            HorizontalDivider(Modifier.fillMaxWidth(), color = CybenoColor.outline)
            AnimatedVisibility(isOpen) {
                // Keyed on `filter`, so the highlighted value resets to the committed one whenever
                // a new filter object is set.
                val internalFilter = remember(filter) { mutableStateOf(filter.value) }
                Column {
                    val localizedValues =
                        availableValues.map { localizer.localizeForPicker(it) }
                    // This is -1 when the current value is missing from `availableValues`.
                    val selectedIndex = availableValues.indexOf(internalFilter.value)
                    CybenoValuePicker(
                        localizedValues,
                        listOf(selectedIndex),
                        object : ValueSelectedListener {
                            override fun onValueSelected(pickerIndex: Int, valueIndex: Int) {
                                // `pickerIndex` is ignored because only one column is passed. For
                                // example, `valueIndex` 5 with four values gives null, and no
                                // update happens.
                                val selectedValue = availableValues.getOrNull(valueIndex)
                                if (selectedValue != null) {
                                    val filter = createFilter(selectedValue)
                                    // Each scroll selection commits straight away, with no confirm
                                    // step.
                                    viewModel.updateFilter(filter)
                                }
                            }
                        },
                        Modifier
                    )
                    HorizontalDivider(Modifier.fillMaxWidth(), color = CybenoColor.outline)
                }
            }
        }
    }

    @Composable
    protected fun SingleValueSelector(
        filterLabel: String,
        createFilter: (Value) -> Filter,
        viewModel: SearchViewModel,
        modifier: Modifier,
        onDialogOpen: () -> Unit = {},
    ) {
        val currentFilter by viewModel.currentOpenFilter

        val isOpen = remember(currentFilter) { currentFilter == this::class }

        Column(modifier, Arrangement.Top, Alignment.Start) {
            FilterValue(filterLabel, listOf(localizer.localize(filter.value)), viewModel)
            HorizontalDivider(Modifier.fillMaxWidth(), color = CybenoColor.outline)
        }

        // Runs again on every change of `isOpen`, but calls `onDialogOpen` only on the transition
        // to open, including the first composition when already open.
        LaunchedEffect(isOpen) {
            if (isOpen) onDialogOpen()
        }

        if (isOpen) {
            // Passing `true` skips the partially expanded state, so the sheet opens fully.
            val sheetState = rememberModalBottomSheetState(true)

            // Holds the pending choice, where null means nothing has been chosen yet. It is
            // remembered inside the `isOpen` branch, so it starts again at null each time the
            // sheet opens.
            val selectType = remember { mutableStateOf<Filter?>(null) }

            // Applies the chosen filter, then hides the sheet and closes the filter
            LaunchedEffect(selectType.value) {
                val filter = selectType.value
                if (filter != null) {
                    viewModel.updateFilter(filter)
                    sheetState.hide()
                    // The open filter is cleared only after `hide()` returns, because clearing it
                    // makes `isOpen` false and removes the sheet from composition, which would cut
                    // its exit animation short.
                    viewModel.toggleFilter(null)
                }
            }

            // Swipe or outside-tap dismissal and the header close button both call `toggleFilter`
            // with this state.
            ModalBottomSheet(
                onDismissRequest = remember(viewModel, this) { { viewModel.toggleFilter(this) } },
                modifier = Modifier.statusBarsPadding(),
                sheetState = sheetState,
                dragHandle = {
                    val onClose = remember(viewModel, this) { { viewModel.toggleFilter(this) } }
                    DialogHeader(filterLabel, onClose)
                },
            ) {
                // Keyed on `createFilter`, so a new factory from the caller replaces the
                // remembered callback.
                val onValueSelected =
                    remember(createFilter) { { value: Value -> selectType.value = createFilter(value) } }
                ValueSelector(onValueSelected)
            }
        }
    }

    @Composable
    protected open fun ValueSelector(onValueSelected: (Value) -> Unit) {
        LazyColumn {
            items(availableValues) {
                Row(Modifier.filterClickable { onValueSelected(it) }
                            .padding(horizontal = CybenoPadding.large).padding(top = CybenoPadding.small),
                    Arrangement.Start,
                    Alignment.CenterVertically,
                ) {
                    Text(
                        text = localizer.localize(it),
                        modifier = Modifier.weight(1f)
                            .padding(vertical = CybenoPadding.regular),
                        style = CybenoTypography.Text.medium
                    )
                    // The check mark follows the committed `filter.value`, not the pending
                    // selection, so it moves only after `updateFilter` changes the filter.
                    if (filter.value == it) {
                        Icon(
                            rememberVectorPainter(Icons.Filled.Check),
                            contentDescription = null,
                            modifier = Modifier.size(CybenoSize.icon),
                            tint = CybenoColor.primary
                        )
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(top = CybenoPadding.small),
                    thickness = Dp.Hairline,
                    color = CybenoColor.outline
                )
            }
            // Adds an empty trailing item with a fixed key after the value rows.
            item("bottom_padding") {}
        }
    }
}
