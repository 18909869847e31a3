/*
 * Scrolls a grouped lazy list to the chosen letter's section, then gives a haptic tick.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource

internal suspend fun syncSelectedHeader(
    grouped: Map<String, List<Pair<ListingSource, String>>>,
    listState: LazyListState,
    hapticFeedback: HapticFeedback,
    letterIndex: MutableState<Int>
) {
    // -1 means no letter is chosen, so nothing scrolls or vibrates.
    if (letterIndex.value == -1) return
    // Each preceding section takes its items plus one header row
    var sectionIndex = 0
    // Example: sections of 3 and 5 items with letterIndex 2 give (3+1)+(5+1)=10.
    for (i in 0 until letterIndex.value) {
        sectionIndex += (grouped[grouped.keys.elementAt(i)]?.size ?: 0) + 1
    }
    // Clamping keeps the target within the list's current item count.
    val target = sectionIndex.coerceIn(0, listState.layoutInfo.totalItemsCount - 1)
    listState.scrollToItem(target, 0)
    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
}
