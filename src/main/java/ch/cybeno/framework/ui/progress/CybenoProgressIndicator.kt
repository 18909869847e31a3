package ch.cybeno.framework.ui.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ch.cybeno.framework.ui.color.CybenoColor

/**
 * Composable function representing a Cybeno progress indicator.
 * This function displays a circular progress indicator with a custom modifier.
 *
 * @param modifier The modifier to apply to the progress indicator.
 */
@Composable
fun CybenoProgressIndicator(
    modifier: Modifier = Modifier,
) {
    // Sizing comes before the caller's modifier, so a size passed in is held to 40.dp. Other
    // modifiers still apply within that box.
    CircularProgressIndicator(
        modifier = Modifier
            .size(40.dp)
            .then(modifier),
        color = CybenoColor.darkGreen,
    )
}
