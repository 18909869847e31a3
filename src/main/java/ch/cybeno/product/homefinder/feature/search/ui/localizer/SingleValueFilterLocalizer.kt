/*
 * Default behaviour for single-value filter localizers. A filter's text is the localize output for
 * its value, and picker entries reuse that same text unless an implementation overrides
 * localizeForPicker, as RadiusFilterLocalizer does.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.SingleValueSearchFilter

interface SingleValueFilterLocalizer<Value : Any, Filter : SingleValueSearchFilter<out Value>> :
    FilterLocalizer<Value, Filter> {

    @Composable
    override fun localizeFilter(filter: Filter): String {
        return localize(filter.value)
    }

    @Composable
    fun localizeForPicker(value: Value): String {
        return localize(value)
    }
}
