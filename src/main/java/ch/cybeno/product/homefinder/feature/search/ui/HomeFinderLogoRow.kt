package ch.cybeno.product.homefinder.feature.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The logo row of the search header; the body is the header singleton.
 */
@Composable
fun AnimatedVisibilityScope.HomeFinderLogoRow() {
    ComposableSingletonsSearchScreenHeaderKt.header(this)
}
