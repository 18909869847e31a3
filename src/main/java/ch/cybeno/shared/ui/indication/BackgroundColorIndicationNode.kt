/*
 * Fades a solid overlay in while the node is pressed and out again on release or cancel. When the
 * node is attached, a coroutine collects the interaction source's events, animates one shared
 * color and requests a redraw on each frame. The draw step paints that color beneath the content.
 * Detaching cancels the collector.
 */
package ch.cybeno.shared.ui.indication

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A [DelegatableNode] that, when pressed, will display a background overlay
 * in the given [backgroundColor] that highlights the interaction with the underlying element.
 */
internal class BackgroundColorIndicationNode(
    private val interactionSource: InteractionSource,
    val backgroundColor: Color,
) :
    Modifier.Node(), DrawModifierNode {
    /**
     * Same hue at zero alpha, so the fade to and from backgroundColor changes only opacity.
     */
    val initialColor = backgroundColor.copy(alpha = 0f)
    val animatedColor = Animatable(initialColor)
    private var animateJob: Job? = null

    override fun onAttach() {
        animateJob = coroutineScope.launch {
            // collectLatest cancels a running fade when a new interaction arrives, so a quick
            // release reverses a half-finished press fade from its current value.
            interactionSource.interactions.collectLatest {
                if (it is PressInteraction.Press) {
                    animatedColor.animateTo(backgroundColor, animationSpec = tween(durationMillis = 100)) {
                        // Each animation frame requests a redraw so draw picks up the new value.
                        invalidateDraw()
                    }
                } else if (it is PressInteraction.Release || it is PressInteraction.Cancel) {
                    animatedColor.animateTo(initialColor, animationSpec = tween(durationMillis = 100)) {
                        invalidateDraw()
                    }
                }
            }
        }
    }

    override fun onDetach() {
        // Cancelling stops both the collection and any running fade.
        animateJob?.cancel()
        animateJob = null
    }

    override fun ContentDrawScope.draw() {
        // The rectangle fills the whole node and is painted before drawContent, so it sits under
        // the content.
        drawRect(color = animatedColor.value)
        this.drawContent()
    }
}
