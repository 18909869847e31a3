/*
 * Renders a full-width status bar that reports the current SearchState and also acts as the action
 * button for that state. The background colour, the centred content and the trailing chevron are
 * each derived from searchState separately. AnimatedContent cross-fades the inner content whenever
 * the state value changes. Inside it, a when block draws a status text or a spinner for the busy
 * and waiting states, while a CybenoTextButton is drawn for every state but is enabled and
 * labelled only for Error and Result. The caller's onClick is passed through unchanged, so the
 * caller decides what a tap means in each state.
 */
package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.enter_location_message
import ch.cybeno.product.homefinder.no_result_found
import ch.cybeno.product.homefinder.number_of_search_count_result
import ch.cybeno.product.homefinder.retry
import ch.cybeno.shared.Res as SharedRes
import ch.cybeno.shared.determining_your_location
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoIcons
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoSize
import ch.cybeno.shared.ui.theme.CybenoTypography

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * formatter defaults to the NumberFormatter resolved through Koin, and a caller may pass its own
 * instance instead.
 */
@Composable
fun SearchResultCount(
    searchState: SearchState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    formatter: NumberFormatter = koinInject<NumberFormatter>(),
) {
    // The bar uses the primary colour for Error, InProgress and Result, and onSurface3 for Idle
    // and FetchingLocation. Because this when is an expression, adding a new SearchState case
    // fails to compile until it is assigned a colour here.
    val backgroundColor = when (searchState) {
        SearchState.Error,
        SearchState.InProgress,
        is SearchState.Result,
            -> CybenoColor.primary

        SearchState.Idle,
        SearchState.FetchingLocation,
            -> CybenoColor.onSurface3
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // The horizontal padding reserves the icon width plus large padding on both sides, so the
        // centred content stays clear of the chevron aligned at the end.
        AnimatedContent(
            targetState = searchState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CybenoPadding.large + CybenoSize.icon,
                )
                .align(Alignment.Center),
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            contentAlignment = Alignment.Center,
        ) { state ->
            Box(contentAlignment = Alignment.Center) {
                // Error and Result draw nothing in this block, because their text is carried by
                // the button label set below.
                when (state) {
                    SearchState.Error,
                    is SearchState.Result,
                        -> Unit

                    SearchState.FetchingLocation -> {
                        Text(
                            text = stringResource(SharedRes.string.determining_your_location),
                            color = CybenoColor.surface,
                            style = CybenoTypography.Button.text,
                        )
                    }

                    SearchState.Idle -> {
                        Text(
                            text = stringResource(Res.string.enter_location_message),
                            color = CybenoColor.surface,
                            style = CybenoTypography.Button.text,
                        )
                    }

                    SearchState.InProgress -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = CybenoColor.surface,
                        )
                    }
                }

                // Only Error and Result enable the button. InProgress, Idle and FetchingLocation
                // keep it disabled, so onClick cannot fire while the bar is only showing status.
                val enabled = when (state) {
                    SearchState.Error,
                    is SearchState.Result,
                        -> true

                    SearchState.InProgress,
                    SearchState.Idle,
                    SearchState.FetchingLocation,
                        -> false
                }
                // The non-actionable states pass an empty label, which leaves the status text or
                // spinner above as the only content they supply.
                val buttonText = when (state) {
                    SearchState.Error -> stringResource(Res.string.retry)
                    SearchState.Idle,
                    SearchState.InProgress,
                    SearchState.FetchingLocation,
                        -> ""

                    is SearchState.Result -> {
                        // A count of zero gets its own message instead of a plural form.
                        if (state.count == 0) {
                            stringResource(Res.string.no_result_found)
                        } else {
                            // The raw count selects the plural form and the formatted string fills
                            // in the displayed number. For example, a count of 1234 picks the
                            // English "other" form and inserts whatever formatNumber returns for
                            // 1234.
                            pluralStringResource(
                                Res.plurals.number_of_search_count_result,
                                state.count,
                                formatter.formatNumber(state.count),
                            )
                        }
                    }
                }

                // The button is drawn for every state, in the same centred Box as the status
                // content above it.
                CybenoTextButton(
                    onClick = onClick,
                    text = buttonText,
                    enabled = enabled,
                    color = CybenoColor.surface,
                )
            }
        }

        // The chevron is shown for every Result, including a count of zero, and animates in and
        // out separately from the AnimatedContent transition.
        AnimatedVisibility(
            visible = searchState is SearchState.Result,
            modifier = Modifier
                .padding(CybenoPadding.regular)
                .size(CybenoSize.icon)
                .align(Alignment.CenterEnd),
        ) {
            Icon(
                imageVector = CybenoIcons.ChevronRight,
                tint = CybenoColor.surface,
                contentDescription = null,
            )
        }
    }
}
