package ch.cybeno.shared.ui.slider

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import ch.cybeno.shared.ui.theme.CybenoColor

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A simple range slider with thumbs that stick to discrete stops.
 *
 * @param numberOfSteps The total number of discrete steps the slider should have.
 * These steps define the possible positions for the slider's edges.
 *
 * @param value The currently selected range of the slider, represented by an [IntRange].
 *
 * @param onValueChange A callback that is invoked when the selected range changes.
 * The provided [onValueChange] receives a new [IntRange] that contains the updated
 * start and end values.
 *
 * @param trackHeight The height of the track on which the slider's thumbs and selected range are drawn.
 *
 * @param thumbSize The diameter of the left and right draggable thumbs.
 *
 * @param selectedColor The color of the area between and including the two thumbs,
 * representing the selected range.
 *
 * @param trackColor The color of the unselected background track of the slider.
 *
 * @param dotColor The color of the small marker dots drawn at each discrete step.
 */
@Composable
fun CybenoRangeSlider(
    /**
     * The total number of discrete steps the slider should have.
     * These steps define the possible positions for the slider's edges.
     */
    numberOfSteps: Int,
    /**
     * The currently selected range of the slider, represented by an [IntRange].
     */
    value: IntRange,
    /**
     * A callback that is invoked when the selected range changes.
     * The provided [onValueChange] receives a new [IntRange] that contains the updated
     * start and end values.
     */
    onValueChange: (value: IntRange) -> Unit,
    modifier: Modifier = Modifier,

    /**
     * The height of the track on which the slider's thumbs and selected range are drawn.
     */
    trackHeight: Dp = 2.dp,
    /**
     * The diameter of the left and right draggable thumbs.
     */
    thumbSize: Dp = 24.dp,
    /**
     * The color of the area between and including the two thumbs,
     * representing the selected range.
     */
    selectedColor: Color = CybenoColor.primary,
    /**
     * The color of the unselected background track of the slider.
     */
    trackColor: Color = CybenoColor.primaryContainer,
    /**
     * The color of the small marker dots drawn at each discrete step.
     */
    dotColor: Color = CybenoColor.primary.copy(
        alpha = 0.8f,
    ),
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .sliderBackground(
                thumbSize = thumbSize,
                trackHeight = trackHeight,
                trackColor = trackColor,
                dotColor = dotColor,
                numberOfSteps = numberOfSteps,
            )
            .sliderPointerInput(
                numberOfSteps = numberOfSteps,
                value = value,
                onValueChange = onValueChange,
                thumbSize = thumbSize,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Needs at least two steps; one step divides by zero. The first and last stops sit half a
        // thumb from each edge.
        val stepWidth: Dp = remember(maxWidth, thumbSize, numberOfSteps) {
            (maxWidth - thumbSize) / (numberOfSteps - 1)
        }
        // This offsets the thumb's left edge, which puts its centre on the dot of the same step.
        val startStep by animateDpAsState(targetValue = value.first * stepWidth)
        val endStep by animateDpAsState(targetValue = stepWidth * value.last)

        // Left thumb
        Box(
            modifier = Modifier
                .size(thumbSize)
                .offset(x = startStep)
                .background(
                    color = selectedColor,
                    shape = CircleShape,
                ),
        )

        // Range between thumbs
        Box(
            modifier = Modifier
                .size(
                    width = endStep - startStep,
                    height = thumbSize / 2f,
                )
                .offset(x = startStep + thumbSize / 2f)
                .background(color = selectedColor),
        )

        // Right thumb
        Box(
            modifier = Modifier
                .size(thumbSize)
                .offset(x = endStep)
                .background(
                    color = selectedColor,
                    shape = CircleShape,
                ),
        )
    }
}

private fun Modifier.sliderBackground(
    thumbSize: Dp,
    trackHeight: Dp,
    trackColor: Color,
    dotColor: Color,
    numberOfSteps: Int,
): Modifier =
    this
        .height(thumbSize)
        .clipToBounds() // Avoid dots appearing outside the parent
        .drawWithCache {
            onDrawBehind {
                val thumbSizeCenterPx = thumbSize.toPx() / 2f
                val trackHeightPx = trackHeight.toPx()
                // The end dots sit at the thumb centres, so half a thumb is left free on each
                // side.
                val widthWithoutEdges = size.width - thumbSizeCenterPx * 2f

                // We want the stroke cap to be rectangular, otherwise the ends would overflow
                drawLine(
                    color = trackColor,
                    start = Offset(thumbSizeCenterPx, size.height / 2f),
                    end = Offset(size.width - thumbSizeCenterPx, size.height / 2f),
                    strokeWidth = trackHeightPx,
                )

                val dotSpacing = widthWithoutEdges / (numberOfSteps - 1)
                // Capped at half the spacing so neighbouring dots never overlap.
                val dotRadius = min(
                    a = dotSpacing / 2f,
                    b = trackHeightPx,
                )

                for (step in 0..<numberOfSteps) {
                    val dotX = thumbSizeCenterPx + step * dotSpacing
                    drawCircle(
                        color = dotColor,
                        radius = dotRadius,
                        center = Offset(dotX, size.height / 2f),
                    )
                }
            }
        }

@Composable
private fun Modifier.sliderPointerInput(
    numberOfSteps: Int,
    value: IntRange,
    onValueChange: (IntRange) -> Unit,
    thumbSize: Dp,
): Modifier {
    // Incremented after each released gesture so that pointerInput restarts with the latest value.
    var pressCounter: Long by remember { mutableStateOf(0L) }
    val latestValue by rememberUpdatedState(value)

    // The key is only pressCounter, so a new block alone does not restart input. During a drag,
    // value stays the range captured at the press, and every change is measured from it.
    return pointerInput(
        key1 = pressCounter,
        block = remember<suspend PointerInputScope.() -> Unit>(numberOfSteps, value, onValueChange) {
            {
                awaitPointerEventScope {
                    while (true) {
                        val firstDown = awaitFirstDown()
                        val value = latestValue
                        var previousPointerX = firstDown.position.x
                        var accumulatedPointerDeltaX = 0f

                        // Same spacing as the drawing: stops sit (width - thumbSize) /
                        // (numberOfSteps - 1) apart, starting half a thumb from the edge.
                        val thumbPx = thumbSize.toPx()
                        val stepWidthPx = (size.width - thumbPx) / (numberOfSteps - 1)
                        val startX = thumbPx / 2 + stepWidthPx * value.first
                        val endX = thumbPx / 2 + stepWidthPx * value.last
                        // This is the midpoint between the thumbs; a press left of it moves the
                        // left thumb. For example, value 1..3 with 60px steps gives 60, 180 and a
                        // middle of 120.
                        val middleX = (endX - startX) / 2f + startX
                        val onlySingleStop = value.last - value.first == 0

                        while (true) {
                            // Only the first pointer in each event is followed.
                            val pointerChange: PointerInputChange = awaitPointerEvent().changes.first()

                            // Releasing ends this drag; the outer loop then waits for the next
                            // press.
                            if (!pointerChange.pressed)
                                break

                            // Movement is summed from the press rather than taken per event, so
                            // sub-step moves add up and rounding does not drift.
                            accumulatedPointerDeltaX += pointerChange.position.x - previousPointerX
                            previousPointerX = pointerChange.position.x

                            // Rounds to the nearest stop: with 60px steps, a 95px drag moves 2
                            // steps and a 25px drag moves none.
                            val changeInSteps = (accumulatedPointerDeltaX / stepWidthPx)
                                .roundToInt()

                            // Recomputed on every event, but only the single-stop branch can
                            // change, since it follows the current drag direction.
                            val primeGesture = when {
                                // If clicked left side controls
                                firstDown.position.x < middleX -> CanvasGesture.LEFT_STOP

                                // If both thumbs share a single stop, dragging left moves the left thumb
                                onlySingleStop && accumulatedPointerDeltaX < 0f -> CanvasGesture.LEFT_STOP
                                else -> CanvasGesture.RIGHT_STOP
                            }

                            val newValue: IntRange = when (primeGesture) {
                                CanvasGesture.LEFT_STOP -> IntRange(value.first + changeInSteps, value.last)
                                CanvasGesture.RIGHT_STOP -> IntRange(value.first, value.last + changeInSteps)
                            }.let {
                                // The bounds come from the press-time value, so a thumb can meet
                                // the other but never cross it. For example, dragging the left
                                // thumb of 2..4 by +5 gives 7, which is coerced to 4, giving 4..4.
                                val firstBound = 0..value.last
                                val secondBound = value.first..<numberOfSteps

                                IntRange(
                                    it.first.coerceIn(firstBound),
                                    it.last.coerceIn(secondBound),
                                )
                            }

                            // Called on every move, even when the range has not changed.
                            onValueChange(newValue)
                            pointerChange.consume()
                        }

                        // Restarts pointerInput so the next press uses the value updated by this
                        // drag.
                        pressCounter++
                    }
                }
            }
        },
    )
}

/**
 * Which thumb a drag moves.
 */
private enum class CanvasGesture {
    LEFT_STOP,
    RIGHT_STOP,
}
