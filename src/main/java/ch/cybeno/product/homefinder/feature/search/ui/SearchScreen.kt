/*
 * Builds the search screen from the view model's query, filter and search-state flows, which are
 * collected as Compose state. A header, a lazy list of filters and a result count are laid out in
 * a column. When the open filter reports being expanded to fullscreen, only that filter is listed
 * and the header and count hide. While the search field's shared interaction source is focused,
 * the filter area and count collapse. Navigation to results arrives through the view model's
 * onShowResults flow, and the count's measured height is fed to the snackbar host.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.ui.filter.DealTypeFilterState
import ch.cybeno.product.homefinder.feature.search.ui.filter.FilterControl
import org.koin.compose.KoinApplication
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import org.koin.ext.getFullName

@Composable
internal fun SearchScreen(
    onShowResults: (SearchCriteria) -> Unit,
) {
    val model = koinViewModel<SearchViewModel>()
    val queryState by model.queryState.collectAsState()
    val filters by model.filtersState.collectAsState()
    val searchState by model.searchStateFlow.collectAsState()

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Measured height of the result count, passed to the snackbar host
    val snackBarHostHeight = remember { mutableStateOf(0.dp) }

    // Reading the open filter here makes it a remember key, so the derived value is rebuilt when
    // it changes. A filter matches only if its class equals the open one; with no match openFilter
    // is null and isExpanded is false.
    val currentOpenFilter = model.currentOpenFilter.value
    val openFilter by remember(filters, currentOpenFilter) {
        derivedStateOf {
            filters.find { it::class == model.currentOpenFilter.value }
        }
    }

    val isExpanded = openFilter?.isExpandedToFullscreen == true

    // Keyed on the callback, so a new lambda restarts collection; collection runs only while this
    // composable is in composition.
    LaunchedEffect(onShowResults) {
        model.onShowResults.collect {
            onShowResults.invoke(it)
        }
    }

    // Reading the collected filters inside derivedStateOf tracks them despite the key-less
    // remember. The result is null when no DealTypeFilterState is present.
    val dealTypeState = remember {
        derivedStateOf {
            filters.filterIsInstance<DealTypeFilterState>().firstOrNull()?.filter?.value
        }
    }

    // Runs on first composition and again on each deal-type change, tracking one DidView per
    // distinct value.
    LaunchedEffect(dealTypeState.value) {
        model.eventTracker.track(SearchEvent.DidView(dealTypeState.value))
    }

    Scaffold(
        topBar = {},
        snackbarHost = {
            SearchSnackbarHost(model.snackBarMessagesFlow, snackBarHostHeight.value)
        },
    ) { paddingValues ->
        val focusRequester = remember { FocusRequester() }
        // This requester is handed to the header as rootFocusRequester, and focusable lets the
        // column itself take focus.
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .focusRequester(focusRequester)
                    .focusable(),
        ) {
            AnimatedVisibility(visible = !isExpanded) {
                SearchScreenHeader(
                    viewModel = model,
                    query = queryState,
                    rootFocusRequester = focusRequester,
                    searchInteractionSource = interactionSource,
                    onSetQuery = model::setSearchQuery,
                )
            }

            AnimatedVisibility(
                visible = !isFocused,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                Column {
                    // The weight gives the list the height left above the count, and maxHeight
                    // from BoxWithConstraints caps each filter item at that visible height.
                    BoxWithConstraints(Modifier.weight(1f)) {
                        LazyColumn {
                            // For example, with filters [DealType, Price, Rooms] and nothing
                            // expanded, the list shows [Price, Rooms]; when expanded it shows just
                            // the open filter.
                            val displayedFilters = if (isExpanded) {
                                listOfNotNull(openFilter)
                            } else {
                                filters.filter { it !is DealTypeFilterState }
                            }

                            // The class name is the key, so the list relies on one entry per
                            // filter class, which keeps animateItem stable across expand and
                            // collapse.
                            items(
                                count = displayedFilters.size,
                                key = { index -> displayedFilters[index]::class.getFullName() },
                                contentType = { null },
                            ) { index ->
                                displayedFilters[index].Compose(
                                    model, modifier = Modifier
                                        .animateItem()
                                        .heightIn(max = maxHeight)
                                )
                            }

                            if (!isExpanded) {
                                // The filter controls row follows the filters only in the
                                // collapsed layout.
                                item("filter_controls") {
                                    FilterControl(model, modifier = Modifier.animateItem())
                                }
                            }
                        }
                    }

                    val density = LocalDensity.current
                    AnimatedVisibility(visible = !isExpanded) {
                        SearchResultCount(
                            searchState = searchState,
                            onClick = {
                                when (val state = searchState) {
                                    // An error click retries; clicks while idle, locating or
                                    // searching do nothing.
                                    SearchState.Error -> model.reload()
                                    SearchState.Idle, SearchState.FetchingLocation, SearchState.InProgress -> {}
                                    is SearchState.Result -> {
                                        // A finished search opens the result list with the
                                        // criteria carried by that result.
                                        model.openResultList(state.searchCriteria)
                                    }
                                }
                            },
                            modifier = Modifier.onSizeChanged { size ->
                                snackBarHostHeight.value = with(density) { size.height.toDp() }
                            },
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun SearchScreenPreview() {
    // The preview starts its own Koin application with a module that builds SearchViewModel from
    // its constructor, because koinViewModel resolves it from Koin. The preview passes a no-op
    // onShowResults callback.
    KoinApplication(
        application = {
            modules(
                module {
                    viewModelOf(::SearchViewModel)
                },
            )
        },
    ) { SearchScreen {} }
}
