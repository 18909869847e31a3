/*
 * Renders a sample screen with a headline, a caption and a counter row whose number comes from
 * KmpDevSampleViewModel's countFlow. The two buttons call the model's decrement and increment
 * directly, and their enabled flags use the same 0 and 10 limits that the model enforces when it
 * clamps. The model is obtained from Koin by default, while the preview builds one directly.
 */
package ch.cybeno.shared.feature.develop.sample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoTypography
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun KmpDevSample(
    modifier: Modifier = Modifier,
    model: KmpDevSampleViewModel = koinViewModel(),
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(CybenoPadding.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BasicText(
            text = "Hello, this is running on KMP.",
            style = CybenoTypography.Headline.regular,
        )

        Spacer(modifier = Modifier.height(CybenoPadding.large))

        Text(
            text = "Implementation of the simple counter",
            style = CybenoTypography.Text.regular,
        )

        Spacer(modifier = Modifier.height(CybenoPadding.regular))

        // collectAsState subscribes to the StateFlow and recomposes whenever the count changes;
        // the first value is the flow's current value, which is 0 for a new model.
        val count by model.countFlow.collectAsState()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled at 0 to match the floor that decrement applies; for example, at count 1 one
            // tap gives 0 and the button then greys out.
            CybenoTextButton(
                onClick = model::decrement,
                text = "Decrease",
                enabled = count > 0,
            )

            Text(text = count.toString(), style = CybenoTypography.Headline.regular)

            // The limit of 10 mirrors coerceAtMost(10) in increment, so at 10 the button is
            // disabled and no further taps are accepted.
            CybenoTextButton(
                onClick = model::increment,
                text = "Increase",
                enabled = count < 10,
            )
        }
    }
}

@Composable
@Preview
private fun KmpDevSamplePreview() {
    // The preview constructs the view model directly instead of using koinViewModel, and passes
    // the Scaffold's content padding on through the modifier.
    Scaffold { paddingValues ->
        KmpDevSample(
            modifier = Modifier.padding(paddingValues),
            model = KmpDevSampleViewModel(),
        )
    }
}
