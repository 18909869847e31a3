/*
 * Supplies shared Compose slot content for every FilterState: a close icon and an overflow marker
 * for flow rows. The file-level opt-in is needed because FlowRowOverflowScope is an experimental
 * layout API.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowOverflowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoTypography

/**
 * Each read of this property builds a new lambda, so hold the result if a stable reference
 * matters. The null content description marks the icon as decorative for accessibility.
 */
val FilterState<*>.closeIcon: @Composable () -> Unit
    get() = {
        Icon(
            rememberVectorPainter(Icons.Filled.Close),
            contentDescription = null,
            tint = CybenoColor.onSurface3,
        )
    }

/**
 * The FlowRowOverflowScope receiver means this can only run where a FlowRow supplies that scope,
 * as overflow content.
 */
val FilterState<*>.expandIndicator: @Composable FlowRowOverflowScope.() -> Unit
    get() = {
        Text("...", color = CybenoColor.onSurface2, style = CybenoTypography.Text.medium)
    }
