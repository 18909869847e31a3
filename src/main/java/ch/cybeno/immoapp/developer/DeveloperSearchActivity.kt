/*
 * Developer screen that shows the shared SearchScreen composable edge to edge. Its onShowResults
 * callback is empty, so asking to show results does nothing here.
 */
package ch.cybeno.immoapp.developer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import ch.cybeno.product.homefinder.feature.search.ui.SearchScreen

class DeveloperSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            SearchScreen(onShowResults = {})
        }
    }
}
