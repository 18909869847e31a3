/*
 * Labels a multi-value filter by localizing each selected value in order and joining them with ",
 * "; an empty selection gives an empty string.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.MultipleValueSearchFilter

interface MultipleValueFilterLocalizer<Value, Filter : MultipleValueSearchFilter<Value>> : FilterLocalizer<Value, Filter> {

    @Composable
    override fun localizeFilter(filter: Filter) =
        filter.values.map {
            localize(it)
        }.joinToString(", ")
}
