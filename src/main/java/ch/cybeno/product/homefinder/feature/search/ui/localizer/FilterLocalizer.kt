/*
 * Contract for turning a search filter, or one of its values, into display text during
 * composition. filterClass names the SearchFilter type that each implementation handles.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import kotlin.reflect.KClass

interface FilterLocalizer<Value, Filter : SearchFilter> {

    /* ==========================================================
                                PUBLIC
    ========================================================== */

    val filterClass: KClass<Filter>

    @Composable
    fun localize(value: Value): String

    /**
     * Both methods are composable, so they can only be called from composable code.
     */
    @Composable
    fun localizeFilter(filter: Filter): String
}
