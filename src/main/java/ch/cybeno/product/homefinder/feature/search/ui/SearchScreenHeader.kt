/*
 * Builds the search screen's header: a green band holding the logo, the search bar, a Cancel
 * button and the deal-type filter, with the search history shown below it. Whether the search bar
 * has focus, read from the shared interaction source, decides which of these parts are visible.
 * Text being typed is kept in local state, apart from the committed query. It reaches the caller
 * only through onSetQuery, and moving focus to rootFocusRequester ends editing.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import ch.cybeno.product.homefinder.feature.search.ui.filter.DealTypeFilterState
import ch.cybeno.product.homefinder.feature.search.ui.history.SearchHistory
import ch.cybeno.product.homefinder.search_hint
import ch.cybeno.shared.Res
import ch.cybeno.shared.button_cancel
import ch.cybeno.shared.current_location
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.text.CybenoSearchBar
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding

import org.jetbrains.compose.resources.stringResource

@Composable
fun SearchScreenHeader(
    viewModel: SearchViewModel,
    query: QueryState,
    rootFocusRequester: FocusRequester,
    searchInteractionSource: MutableInteractionSource,
    onSetQuery: (String) -> Unit
) {
    // Reading the focus state here makes every visibility and clearing decision below follow focus
    // changes of the search bar.
    val focused = searchInteractionSource.collectIsFocusedAsState().value

    val currentLocation = stringResource(Res.string.current_location)
    // Keyed on query and focus, so the edit text is rebuilt whenever either one changes. A
    // Location query shows the current-location label while unfocused and becomes empty on focus
    // so the user types fresh. A Name query shows its own text. Typed but unsubmitted text
    // therefore reverts when focus leaves.
    val searchText = remember(query, focused) {
        mutableStateOf(
            when (query) {
                is QueryState.Name -> query.text
                is QueryState.Location -> if (focused) "" else currentLocation
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Column(modifier = Modifier.background(CybenoColor.mambaGreen)) {
            AnimatedVisibility(visible = !focused) {
                HomeFinderLogoRow()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CybenoPadding.regular),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Submitting commits the local text as the query and then moves focus to the root.
                // This unfocuses the bar, which hides Cancel and the history and shows the logo
                // and filter again.
                CybenoSearchBar(
                    searchText = searchText.value,
                    onSearchTextChange = { text -> searchText.value = text },
                    onClearQuery = {
                        if (focused) {
                            // While editing, clearing only empties the local text and leaves the
                            // committed query as it is.
                            searchText.value = ""
                        } else {
                            // Outside editing, clearing resets the committed query itself.
                            onSetQuery("")
                        }
                    },
                    onSearchClicked = {
                        onSetQuery(searchText.value)
                        rootFocusRequester.requestFocus()
                    },
                    modifier = Modifier.weight(1f),
                    interactionSource = searchInteractionSource,
                    placeholderText = stringResource(ch.cybeno.product.homefinder.Res.string.search_hint)
                )

                CybenoTextButton(
                    onClick = {},
                    text = "",
                    modifier = Modifier.width(0.dp),
                    enabled = false,
                )

                // Cancel only moves focus to the root. The remember key above then restores the
                // text from the unchanged query, discarding any edits.
                AnimatedVisibility(visible = focused) {
                    // Cancel
                    CybenoTextButton(
                        onClick = { rootFocusRequester.requestFocus() },
                        text = stringResource(Res.string.button_cancel),
                        color = CybenoColor.onPrimary
                    )
                }
            }


            // The filter row is hidden while editing, fading and collapsing toward the top so the
            // search bar stays in place.
            AnimatedVisibility(
                visible = !focused,
                enter = fadeIn() +
                    expandVertically(expandFrom = Alignment.Top),
                exit = fadeOut() +
                    shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                // Takes only the first DealTypeFilterState among the collected filters, and
                // renders nothing if there is none.
                viewModel.filtersState.collectAsState().value.filterIsInstance<DealTypeFilterState>().firstOrNull()?.Compose(viewModel, Modifier)
            }
        }

        // The history is shown only while focused and the text is blank, so typing any non-blank
        // character hides it. Each callback moves focus to the root after acting, which ends
        // editing.
        AnimatedVisibility(visible = focused && searchText.value.isBlank()) {
            SearchHistory(
                onUseLocationClick = {
                    viewModel.searchByLocation()
                    rootFocusRequester.requestFocus()
                },
                onSelectSearchCriteria = { viewModel.openResultList(it); rootFocusRequester.requestFocus() }
            )
        }

    }
}
