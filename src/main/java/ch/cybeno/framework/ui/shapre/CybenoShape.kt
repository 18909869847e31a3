/*
 * Corner shapes shared by the Compose components, with a smaller radius for chips than for cards.
 */
package ch.cybeno.framework.ui.shapre

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CybenoShape {
    val chipShape = RoundedCornerShape(4.dp)
    val cardShape = RoundedCornerShape(8.dp)
}
