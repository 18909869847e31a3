/*
 * Draws a wheel-style picker with one snapping, vertically scrolling column for each entry of
 * selectedValues, and every column lists the same values. A shaded band marks the middle row. Each
 * column reports the value resting there through valueSelectedListener, with a delay. When
 * selectedValues changes, the columns scroll to match.
 */
package ch.cybeno.shared.ui.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography

import kotlinx.coroutines.delay

/**
 * Rows shown at once. Being odd, one row sits exactly in the middle, with three rows above and
 * three below.
 */
private const val VISIBLE_ITEM_COUNT = 7

@Composable
fun CybenoValuePicker(
    values: List<String>,
    selectedValues: List<Int>,
    valueSelectedListener: ValueSelectedListener,
    modifier: Modifier
) {
    val textSize = 20.sp
    // Converting the sp text size through the current density makes the row height follow the
    // user's font scale.
    val heightDp = with(LocalDensity.current) {
        textSize.toDp()
    }
    // Swallows leftover scroll so the parent does not scroll along with a column
    val consumeScrolling = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return available
            }
        }
    }

    // The height is exactly seven row heights, so exactly seven rows fit.
    Box(
        modifier = modifier
            .height((heightDp + CybenoPadding.small * 2) * VISIBLE_ITEM_COUNT),
        contentAlignment = Alignment.TopStart,
    ) {

        // This band is centered over the middle row and is small*2 taller than a row.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(heightDp + CybenoPadding.small * 4)
                .padding(horizontal = CybenoPadding.regular)
                .background(
                    color = CybenoColor.outline.copy(alpha = .4f),
                    shape = RoundedCornerShape(50)
                ),
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The loop variable index is the column number passed back to the listener, and
            // selectedItemIndex is the index into values that this column should show.
            selectedValues.forEachIndexed { index, selectedItemIndex ->
                val listState = rememberLazyListState()
                // With three blank rows leading the list, the first visible row index equals the
                // index of the centered value. For example, a first visible index of 5 shows rows
                // 5 to 11, and the middle row 8 displays values[8 - 3], which is values[5].
                val selectedIndex = remember {
                    derivedStateOf { listState.firstVisibleItemIndex }
                }
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .nestedScroll(consumeScrolling),
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
                ) {
                    // Empty rows before and after the values let the first and last value reach the center
                    items(count = values.size + VISIBLE_ITEM_COUNT / 2 * 2) { position ->
                        Box(
                            modifier = Modifier.height(heightDp + CybenoPadding.small * 2),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Positions outside values, which are the blank padding rows, get
                            // empty text.
                            Text(
                                text = values.getOrNull(position - VISIBLE_ITEM_COUNT / 2) ?: "",
                                fontSize = 20.sp,
                                style = CybenoTypography.Text.medium
                            )
                        }
                    }
                }

                // Because this effect is keyed on the centered index, each change cancels the
                // pending delay. The listener therefore fires only after the column rests on one
                // value for 500 ms.
                LaunchedEffect(key1 = selectedIndex.value) {
                    delay(500)
                    valueSelectedListener.onValueSelected(
                        position = index,
                        valueIndex = selectedIndex.value
                    )
                }

                // scrollToItem puts the item at the top, which by the offset above centers
                // values[selectedItemIndex]. The resulting index change then reaches the listener
                // through the effect above.
                LaunchedEffect(key1 = selectedItemIndex) {
                    listState.scrollToItem(selectedItemIndex)
                }
            }
        }
    }
}
