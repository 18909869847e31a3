package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

/** Thin adapter for the idle suspend point. */
internal suspend fun PointerInputScope.trackPointerDrag(): Nothing = awaitCancellation()
