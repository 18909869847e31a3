package ch.cybeno.shared.ui.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode

/**
 * An [IndicationNodeFactory] whose nodes, when pressed, display a background
 * overlay in the given [backgroundColor] that highlights the interaction with the underlying
 * element.
 */
internal data class BackgroundColorNodeFactory(
    val backgroundColor: Color,
) : IndicationNodeFactory {
    /**
     * Each element gets its own node bound to its own interaction source.
     */
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return BackgroundColorIndicationNode(interactionSource, backgroundColor)
    }
}
