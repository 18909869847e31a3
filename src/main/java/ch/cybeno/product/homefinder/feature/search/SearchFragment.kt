/*
 * Hosts the Compose search screen inside a fragment and passes the screen's show-results request
 * to a callback that newInstance supplies. The callback is kept only in a field, not in the
 * arguments bundle.
 */
package ch.cybeno.product.homefinder.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.ui.SearchScreen

class SearchFragment : Fragment() {

    /**
     * Set by newInstance for this instance only. A fragment recreated by the system starts with
     * a no-op callback.
     */
    private var onShowResults: (SearchCriteria) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            setContent {
                // The callback field is read during composition, and newInstance assigns it before
                // the view is created.
                SearchScreen(
                    onShowResults = onShowResults
                )
            }
        }

    companion object {
        @JvmStatic
        fun newInstance(onShowResults: (SearchCriteria) -> Unit) = SearchFragment().also {
            it.onShowResults = onShowResults
        }
    }
}
