package ch.cybeno.product.homefinder.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.ui.SearchScreen

class SearchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            setContent {
                SearchScreen(
                    onShowResults = onShowResults
                )
            }
        }

    companion object {
        /**
         * Shared by every SearchFragment. Each newInstance call replaces it for all instances, and
         * a fragment recreated by the system uses whatever was set last.
         */
        private var onShowResults: (SearchCriteria) -> Unit = {}

        @JvmStatic
        fun newInstance(onShowResults: (SearchCriteria) -> Unit) = SearchFragment().also {
            SearchFragment.onShowResults = onShowResults
        }
    }
}
