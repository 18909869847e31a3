package ch.cybeno.framework.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A Spacer composable function that creates a spacer with specified width and height.
 *
 * @param width The width of the spacer, defaulting to 0.dp.
 * @param height The height of the spacer, defaulting to 0.dp.
 */
@Composable
fun CybenoSpacer(width: Dp = 0.dp, height: Dp = 0.dp) = Spacer(Modifier.size(width, height))
