package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/**
 * Thin adapter for drag-to-letter gesture detection: for each gesture, [scrollTo]
 * receives the down position and every drag position.
 */
internal suspend fun PointerInputScope.tapGroupIndex(scrollTo: (Offset, IntSize) -> Unit) {
    // Restarts after each gesture ends, so every new touch is tracked again.
    awaitEachGesture {
        trackDragGesture(scrollTo)
    }
}
