/*
 * Holds the listing-source filter and shows it either as a one-line summary or, when the view
 * model marks this filter class as open, as a fullscreen picker. While the picker is open, edits
 * go into a local selection list. That list is written back with updateFilter and the picker is
 * closed with toggleFilter from the app bar's navigation icon, the back handler or the done
 * button. The picker lists available sources under sticky group headers, keyed by the first
 * character of each localized name. A side column of group letters lets the user tap or drag to
 * jump between groups.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntSize
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.ListingSourceFilterLocalizer
import ch.cybeno.product.homefinder.source_of_ad_hint
import ch.cybeno.shared.Res as SharedRes
import ch.cybeno.shared.done
import ch.cybeno.shared.show_all
import ch.cybeno.shared.show_selected
import ch.cybeno.shared.ui.appbar.CybenoAppBar
import ch.cybeno.shared.ui.button.CybenoFilledButton
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography
import ch.cybeno.shared.util.BackHandler
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

data class ListingSourceFilterState(
    override val filter: ListingSourceFilter,
    override val availableValues: List<ListingSource>
) : MultipleValueFilterState<ListingSource, ListingSourceFilter>() {

    /**
     * This filter always opens as a fullscreen picker rather than inline.
     */
    override val isExpandedToFullscreen: Boolean = true

    override val localizer: ListingSourceFilterLocalizer
        /**
         * The localizer is fetched from Koin on each composable read, so it can only be used
         * inside composition.
         */
        @Composable get() = koinInject()

    /**
     * The Any value stands for "no restriction"; a selection holding only this value means every
     * source is shown.
     */
    override val anyValue: ListingSource = ListingSource.Any

    @Composable
    override fun Compose(viewModel: SearchViewModel, modifier: Modifier) {
        // The view model tracks which filter class is open, so expansion is decided by comparing
        // classes, not instances.
        val currentOpenFilter by viewModel.currentOpenFilter
        val isExpanded = remember(currentOpenFilter) {
            currentOpenFilter == this::class
        }
        // Keyed on filter, so uncommitted picks are thrown away and reloaded whenever a new filter
        // is applied.
        val selectedValues = remember(filter) { mutableStateOf(filter.values) }
        // True only when the selection is exactly [Any]; in that case there is nothing to narrow
        // the list down to.
        val showAllEntries =
            selectedValues.value.size == 1 && selectedValues.value[0] == ListingSource.Any
        // Keyed on showAllEntries, so it goes back to showing every entry each time the Any-only
        // state turns on or off.
        val showEntriesWithoutValues = remember(showAllEntries) { mutableStateOf(true) }
        Column(
            modifier = modifier
        ) {
            AnimatedContent(
                targetState = isExpanded,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
            ) {
                // The same slot cross-fades between the fullscreen app bar and the collapsed
                // summary row.
                if (it) {
                    CybenoAppBar(
                        title = stringResource(Res.string.source_of_ad_hint),
                        containerColor = CybenoColor.mambaGreen,
                        titleColor = CybenoColor.white100,
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    viewModel.updateFilter(ListingSourceFilter(values = selectedValues.value))
                                    viewModel.toggleFilter(this@ListingSourceFilterState)
                                }
                            ) {
                                // Closing through the navigation icon also commits the local
                                // selection before toggling the filter closed.
                                navigationIconContent()
                            }
                        },
                        actions = {
                            CybenoTextButton(
                                onClick = { showEntriesWithoutValues.value = !showEntriesWithoutValues.value },
                                text = stringResource(if (showEntriesWithoutValues.value) SharedRes.string.show_selected else SharedRes.string.show_all),
                                enabled = !showAllEntries,
                                color = CybenoColor.white100
                            )
                        },
                        windowInsets = WindowInsets(0)
                    )
                } else {
                    // The collapsed row shows the committed filter values, not the local picks;
                    // the trailing 2 is passed unchanged to FilterValue.
                    FilterValue(
                        stringResource(Res.string.source_of_ad_hint),
                        filter.values.map { localizer.localize(it) },
                        viewModel,
                        2
                    )
                }
            }
            // Runs on first composition and on every open or close, so onOpenChanged sees both
            // transitions.
            LaunchedEffect(isExpanded) { onOpenChanged(isExpanded, viewModel) }

            if (isExpanded) {
                // The third argument is the local selection, so rows reflect picks before they are
                // committed.
                ComposeSelector(viewModel, showEntriesWithoutValues.value, selectedValues.value) {
                    selectedValues.value = toggledValue(selectedValues.value, it)
                }
                // Back acts like the done button: it commits the picks and closes, rather than
                // discarding them.
                BackHandler {
                    viewModel.updateFilter(ListingSourceFilter(selectedValues.value))
                    viewModel.toggleFilter(this@ListingSourceFilterState)
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ComposeSelector(
        viewModel: SearchViewModel,
        showAllEntries: Boolean,
        selectedValues: List<ListingSource>,
        valueChanged: (ListingSource) -> Unit
    ) {
        // Passing false limits the groups to the selected sources only.
        val groupedValues = groupedValues(showAllEntries, selectedValues)
        val listState = rememberLazyListState()

        Column {
            Row(modifier = Modifier.weight(1f)) {
                LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                    // Each group adds one sticky header keyed by its name, then one item per
                    // source.
                    groupedValues.forEach { (key, values) ->
                        stickyHeader(key = key) {
                            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = CybenoPadding.small)) {
                                Text(
                                    text = key,
                                    style = CybenoTypography.Headline.small
                                )
                            }
                        }

                        // Item keys must be unique in the LazyColumn. Any uses -1 and each portal
                        // uses its id, and these Int keys cannot clash with the String header keys
                        // or "bottom_padding".
                        items(
                            count = values.size,
                            key = { index ->
                                val source = values[index].first
                                when (source) {
                                    ListingSource.Any -> -1
                                    is ListingSource.Portal -> source.id
                                }
                            },
                            itemContent = { index ->
                                ListingSourceItem(values, index, valueChanged, selectedValues)
                            }
                        )
                    }
                    // A trailing item gives the list room after the last group.
                    item(key = "bottom_padding") { bottomPaddingContent() }
                }

                // Index of the group header to scroll to, -1 while none was picked
                val autoScrollTag = remember { mutableStateOf(-1) }
                val hapticFeedback = LocalHapticFeedback.current
                // Restarts whenever a new group index is picked, handing the pick to
                // syncSelectedHeader together with the list state.
                LaunchedEffect(autoScrollTag.value) {
                    syncSelectedHeader(groupedValues, listState, hapticFeedback, autoScrollTag)
                }

                // Maps a tap's vertical position to a group index. With 4 groups and a tap at 60%
                // of the height: 0.6 × 4 = 2.4, minus 0.5 gives 1.9, which rounds to index 2. The
                // clamp at 0 keeps taps near the top on the first group.
                val onTapGroup = remember(groupedValues) {
                    { offset: Offset, height: IntSize ->
                        autoScrollTag.value =
                            (offset.y / height.height)
                                .coerceIn(0f, 1f)
                                .times(groupedValues.keys.size)
                                .minus(.5f)
                                .roundToInt()
                                .coerceAtLeast(0)
                    }
                }

                // The outer column fills the full height to catch drags, while the inner column
                // holds the centred letters.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .pointerInput(Unit) { trackPointerDrag() },
                    verticalArrangement = Arrangement.Center
                ) {
                    // Tap positions are measured against this inner column, so the height given to
                    // onTapGroup is the height of the letter stack.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .pointerInput(Unit) { tapGroupIndex(onTapGroup) }
                    ) {
                        // Letters are drawn in the same order as the groups, which keeps the index
                        // arithmetic in onTapGroup aligned with them.
                        groupedValues.keys.forEach {
                            Text(
                                text = it,
                                modifier = Modifier.padding(end = CybenoPadding.regular),
                                color = CybenoColor.primary,
                                style = CybenoTypography.Headline.extraSmall
                            )
                        }
                    }
                }
            }

            // The done button commits the selection that was passed in at this composition, then
            // closes the filter.
            CybenoFilledButton(
                onClick = {
                    viewModel.updateFilter(ListingSourceFilter(selectedValues))
                    viewModel.toggleFilter(this@ListingSourceFilterState)
                },
                text = stringResource(SharedRes.string.done),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CybenoPadding.medium)
                    .padding(top = CybenoPadding.regular)
            )
        }
    }

    /**
     * Builds the shared row content for this filter and invokes it at once with the lazy item
     * scope and index.
     */
    @Composable
    private fun LazyItemScope.ListingSourceItem(
        items: List<Pair<ListingSource, String>>,
        index: Int,
        onToggleValue: (ListingSource) -> Unit,
        enabledValues: List<ListingSource>,
    ) = ListingSourceItemContent(items, this@ListingSourceFilterState, onToggleValue, enabledValues)(this, index)

    @Composable
    private fun groupedValues(
        showAllEntries: Boolean,
        selectedValues: List<ListingSource>,
    ): Map<String, List<Pair<ListingSource, String>>> {
        // When showAllEntries is true, every available value is kept; when false, only values
        // already selected are kept.
        val availableValues = remember(showAllEntries, selectedValues) {
            availableValues.filter { showAllEntries || it in selectedValues }
        }
        // The cache is keyed on both the full and the filtered lists. When either one changes, a
        // fresh null state forces the grouping to be rebuilt.
        val groupedValuesState =
            remember(this.availableValues, availableValues) {
                mutableStateOf<Map<String, List<Pair<ListingSource, String>>>?>(null)
            }
        var groupedValues = groupedValuesState.value
        // Localizing, sorting and grouping are done only on a cache miss. The result is stored at
        // once so that later recompositions reuse it.
        if (groupedValues == null)
            groupedValues = availableValues
                .map { it to localizer.localize(it) }
                .sortedWith(ListingSourceGroupComparator())
                .groupBy { (source, localizedValue) ->
                    val groupName = when (source) {
                        // Any is mapped to a digit, so it always falls under the "#" group.
                        ListingSource.Any -> '1'
                        is ListingSource.Portal -> localizedValue.firstOrNull() ?: '#'
                    }
                    when {
                        // Names starting with a digit, such as "24 Homes", go under "#". A portal
                        // with an empty localized name also ends up as "#", because '#' uppercases
                        // to itself.
                        groupName.isDigit() -> "#"
                        else -> groupName.toString().uppercase()
                    }
                }
                .also { groupedValuesState.value = it }

        return groupedValues
    }
}
