/*
 * Renders the search history as a lazy list: a row for using the current location, a header with a
 * delete button, and one row for each saved SearchCriteria taken from the view model's history
 * state. Taps on rows go to the caller's callbacks. The delete button only opens a confirmation
 * dialog, and confirming it calls clearHistory. Each row's subtitle comes from localizeFilter,
 * which drops filters still at their defaults and finds a localizer whose filterClass equals the
 * filter's runtime class.
 */
package ch.cybeno.product.homefinder.feature.search.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.collectAsState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Floor
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAge
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.LivingSpaceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PriceFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtype
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyType
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.RoomsFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FilterLocalizer
import ch.cybeno.product.homefinder.Res as HomefinderRes
import ch.cybeno.product.homefinder.ic_history
import ch.cybeno.shared.Res
import ch.cybeno.shared.button_cancel
import ch.cybeno.shared.clear_search_history_alert
import ch.cybeno.shared.delete_action
import ch.cybeno.shared.ic_location_fill
import ch.cybeno.shared.previous_location
import ch.cybeno.shared.previous_searches
import ch.cybeno.shared.use_current_location
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.dialog.CybenoAlertDialog
import ch.cybeno.shared.ui.indication.backgroundColorIndication
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoSize
import ch.cybeno.shared.ui.theme.CybenoTypography

/**
 * The view model is resolved through Koin unless the caller passes one in. Both callbacks belong
 * to the caller, so this composable only reports taps and does no navigation itself.
 */
@Composable
fun SearchHistory(
    onUseLocationClick: () -> Unit,
    onSelectSearchCriteria: (SearchCriteria) -> Unit,
    viewModel: SearchHistoryViewModel = koinViewModel(),
) {
    // collectAsState is called without an initial value, so historyFlow must be a StateFlow. The
    // delegated value is the current list, not the flow, and each new emission recomposes the
    // history items below.
    val historyFlow by viewModel.historyFlow.collectAsState()
    // Built once for each composition and shared by the location row and every history row, so all
    // tappable rows show the same outline-coloured press feedback.
    val indicationColor = backgroundColorIndication(CybenoColor.outline)
    // Held with remember, not rememberSaveable. The flag survives recomposition but goes back to
    // false if this composable leaves composition or the activity is recreated.
    var isDialogShown by remember { mutableStateOf(false) }

    // The Unit key makes the effect run once each time SearchHistory enters composition.
    // Recompositions and new history emissions do not track the view again.
    LaunchedEffect(Unit) {
        viewModel.eventTracker.track(SearchEvent.DidViewSearchHistory)
    }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Fixed string keys keep the two static items apart from the history rows. Those rows come
        // from items() without a key, so they are keyed by position.
        item(key = "current_location") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = null,
                        indication = indicationColor,
                        onClick = onUseLocationClick,
                    )
                    .padding(horizontal = CybenoPadding.medium, vertical = CybenoPadding.regular),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_location_fill),
                    contentDescription = null,
                    modifier = Modifier.size(CybenoSize.icon),
                    tint = CybenoColor.primary,
                )
                Text(
                    text = stringResource(Res.string.use_current_location),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CybenoPadding.medium, vertical = CybenoPadding.regular),
                    style = CybenoTypography.Text.medium,
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = Dp.Hairline,
                color = CybenoColor.onSurface2,
            )
        }
        // The delete button only sets isDialogShown. Nothing is removed until the user confirms in
        // the dialog at the bottom.
        item(key = "previous_searches_header") {
            Row(
                modifier = Modifier
                    .background(CybenoColor.primaryContainerLight)
                    .padding(horizontal = CybenoPadding.medium, vertical = CybenoPadding.regular),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.previous_searches),
                    style = CybenoTypography.Text.regular,
                )
                // The weighted spacer takes the width left over in the row, which pushes the
                // delete button to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                CybenoTextButton(
                    onClick = { isDialogShown = true },
                    text = stringResource(Res.string.delete_action),
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = Dp.Hairline,
                color = CybenoColor.onSurface2,
            )
        }
        // One row per saved criteria, in the order the list holds them. Tapping a row passes that
        // exact SearchCriteria to onSelectSearchCriteria.
        items(historyFlow) { searchCriteria ->
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = null,
                        indication = indicationColor,
                        onClick = { onSelectSearchCriteria(searchCriteria) },
                    )
                    .padding(horizontal = CybenoPadding.medium, vertical = CybenoPadding.regular),
                horizontalArrangement = Arrangement.spacedBy(CybenoPadding.regular),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(HomefinderRes.drawable.ic_history),
                    contentDescription = null,
                    modifier = Modifier.size(CybenoSize.icon),
                    tint = CybenoColor.onSurface3,
                )
                Column(modifier = Modifier.weight(1f)) {
                    // As an expression, this when must cover every SearchLocation subtype. A
                    // Position has no name to show, so it gets the generic previous-location
                    // label, while a Query shows the text the user typed.
                    val locationName = when (val location = searchCriteria.location) {
                        is SearchLocation.Position -> stringResource(Res.string.previous_location)
                        is SearchLocation.Query -> location.query
                    }
                    Text(
                        text = locationName,
                        style = CybenoTypography.Text.medium,
                    )
                    // Each filter is passed through localizeFilter, nulls are dropped, and the
                    // rest are joined with joinToString's default ", ". For example, filters of
                    // RadiusFilter 0 and a PriceFilter with only from set show just the price
                    // text. If every filter is at its default, an empty subtitle line is still
                    // laid out.
                    Text(
                        text = searchCriteria.filters.mapNotNull { localizeFilter(viewModel.filterLocalizers, it) }
                            .joinToString(),
                        color = CybenoColor.onSurface3,
                        style = CybenoTypography.Text.small,
                    )
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(CybenoSize.icon),
                    tint = CybenoColor.onSurface3,
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = Dp.Hairline,
                color = CybenoColor.onSurface2,
            )
        }
    }
    // The dialog sits outside the LazyColumn, so it is not tied to any list item. Confirm hands
    // off directly to viewModel::clearHistory, and this code resets the flag only in
    // onDismissRequest.
    if (isDialogShown) {
        CybenoAlertDialog(
            onDismissRequest = { isDialogShown = false },
            text = stringResource(Res.string.clear_search_history_alert),
            confirmButtonTitle = stringResource(Res.string.delete_action),
            confirmCallback = viewModel::clearHistory,
            dismissButtonTitle = stringResource(Res.string.button_cancel),
        )
    }
}

/**
 * Returns null in two cases: the filter is at its default value, or no localizer is registered for
 * its class. The call site then drops it with mapNotNull.
 */
@Composable
private fun localizeFilter(
    filterLocalizers: List<FilterLocalizer<Any, SearchFilter>>,
    filter: SearchFilter,
): String? {
    if (!filter.shouldBeShownInHistory()) {
        return null
    }
    // The lookup is a linear search with exact KClass equality on the runtime class. A subclass of
    // a registered filter class does not match, and if two localizers share a class, the first one
    // in the list wins.
    val localizer = filterLocalizers.firstOrNull { it.filterClass == filter::class }
    return localizer?.localizeFilter(filter)
}

/** Filters still set to their default value are left out of the history summary. */
private fun SearchFilter.shouldBeShownInHistory(): Boolean {
    // Because this when is an exhaustive expression, adding a SearchFilter type fails to compile
    // until a rule is added here. List filters are hidden only when they equal exactly [Any], so
    // an empty list or Any combined with other values is shown. Range filters are shown if either
    // bound is set, and DealTypeFilter is always shown. RadiusFilter compares value.toInt(), so a
    // value that truncates to 0 counts as unset.
    return when (this) {
        is AmenitiesFilter -> values != listOf(Amenity.Any)
        is PropertySubtypeFilter -> values != listOf(PropertySubtype.Any)
        is LivingSpaceFilter -> from != null || to != null
        is PriceFilter -> from != null || to != null
        is RoomsFilter -> from != null || to != null
        is AvailabilityFilter -> value != Availability.NoSpecificDate
        is DealTypeFilter -> true
        is FloorFilter -> value != Floor.Any
        is ListingAgeFilter -> value != ListingAge.Any
        is ListingSourceFilter -> values != listOf(ListingSource.Any)
        is PropertyTypeFilter -> value != PropertyType.Any
        is RadiusFilter -> value.toInt() > 0
    }
}
