/*
 * Gives multi-value filter states a spacer item for their lazy lists.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.cybeno.shared.ui.theme.CybenoPadding

/**
 * Each read yields a fresh lambda. Its extraLarge height matches the spacers of the single-value
 * and listing source filters.
 */
val MultipleValueFilterState<*, *>.spacerItem: @Composable LazyItemScope.() -> Unit
    get() = { Spacer(Modifier.height(CybenoPadding.extraLarge)) }
