/*
 * Bundles the filter state, view model and the selection and open holders into a function object,
 * so an AnimatedContent body can be passed as a value that forwards each call to
 * composeAnimatedContent.
 */
package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel

/** Thin adapter for filterState content dispatch. */
internal class FilterStateContentLambda(
    private val state: ListingSourceFilterState,
    private val model: SearchViewModel,
    private val selectedState: MutableState<ListingSource?>,
    private val isFilterOpen: Boolean,
    private val openState: MutableState<ListingSource?>
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    /**
     * isFilterOpen is fixed at construction, while open arrives with each call.
     */
    override operator fun invoke(scope: AnimatedContentScope, open: Boolean, comp: Composer, ch: Int) =
        state.composeAnimatedContent(model, selectedState, isFilterOpen, openState, scope, open, comp, ch)
}
