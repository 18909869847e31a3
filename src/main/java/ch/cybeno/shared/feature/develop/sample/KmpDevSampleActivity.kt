package ch.cybeno.shared.feature.develop.sample

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * Just a sample application to set an example to follow.
 */
internal class KmpDevSampleActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Renders the shared composable; with no argument given, its view model comes from Koin.
        setContent {
            KmpDevSample()
        }
    }
}
