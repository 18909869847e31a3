/*
 * Provides composable pieces for the listing source filter: a close navigation icon and a bottom
 * spacer for lazy lists.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding

/**
 * Tinted white100, unlike the onSurface3 tint of FilterState.closeIcon. It has no content
 * description, so screen readers skip it.
 */
@Composable
internal fun ListingSourceFilterState.navigationIconContent() {
    Icon(rememberVectorPainter(Icons.Filled.Close), contentDescription = null, tint = CybenoColor.white100)
}

/**
 * The LazyItemScope receiver limits this to lazy list item content.
 */
@Composable
internal fun LazyItemScope.bottomPaddingContent() {
    Spacer(Modifier.height(CybenoPadding.extraLarge))
}
