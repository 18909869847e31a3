/*
 * Supplies the radius values that the shared single-value validation checks a radius filter
 * against and takes its default from; the list depends only on the kind of query.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.RadiusFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
class RadiusFilterStateValidator() :
    SingleValueFilterStateValidator<Int, RadiusFilter>(
        filterConstructor = ::RadiusFilter,
        filterStateConstructor = ::RadiusFilterState
    ) {
    override val filterClass = RadiusFilter::class
    override val isOptional: Boolean = false

    override fun getAvailableValues(
        queryState: QueryState,
        searchFilters: List<SearchFilter>
    ): List<Int> {
        return when (queryState) {
            // Location queries offer 1 to 20 and name queries 0 to 20, so the default, which is
            // the first entry, is 1 or 0.
            QueryState.Location -> (1..20).toList()
            is QueryState.Name -> (0..20).toList()
        }

    }
}
