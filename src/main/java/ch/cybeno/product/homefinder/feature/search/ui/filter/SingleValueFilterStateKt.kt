/*
 * Gives single-value filter states the same extraLarge lazy-list spacer as multi-value states.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.cybeno.shared.ui.theme.CybenoPadding

/**
 * The LazyItemScope receiver lets it be passed straight as item content, for example item(content
 * = state.spacerItem).
 */
val SingleValueFilterState<*, *>.spacerItem: @Composable LazyItemScope.() -> Unit
    get() = { Spacer(Modifier.height(CybenoPadding.extraLarge)) }
