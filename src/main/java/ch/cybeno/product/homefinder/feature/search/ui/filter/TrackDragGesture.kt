/*
 * Reports the first touch and each later drag position of that pointer, with the component size,
 * until it lifts or cancels.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.IntSize

internal suspend fun AwaitPointerEventScope.trackDragGesture(scrollTo: (Offset, IntSize) -> Unit) {
    val down = awaitFirstDown()
    scrollTo(down.position, size)
    var drag = awaitDragOrCancellation(down.id)
    while (drag != null) {
        // Consuming stops parent scrollables from also handling this drag.
        drag.consume()
        scrollTo(drag.position, size)
        drag = awaitDragOrCancellation(down.id)
    }
}
