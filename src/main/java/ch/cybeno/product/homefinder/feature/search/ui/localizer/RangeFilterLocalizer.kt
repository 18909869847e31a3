/*
 * Contract for localizers of numeric range filters whose bounds may be null. The default
 * localizeFilter passes both bounds to localizeRange, so each implementation decides how a missing
 * from or to bound reads.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.RangeSearchFilter

interface RangeFilterLocalizer<Value : Number, Filter : RangeSearchFilter<out Value?>> :
    FilterLocalizer<Value, Filter> {

    @Composable
    fun localizeFrom(value: Value?): String

    @Composable
    fun localizeTo(value: Value?): String

    @Composable
    fun localizeRange(from: Value?, to: Value?): String

    @Composable
    override fun localizeFilter(filter: Filter): String {
        return localizeRange(filter.from, filter.to)
    }
}
