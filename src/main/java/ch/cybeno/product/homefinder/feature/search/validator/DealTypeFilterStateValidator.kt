/*
 * Offers the fixed Rent and Buy choice through the single-value base. Unlike the optional
 * validators, its state is always built, and the amenities validator needs this filter before it
 * offers any values.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.DealTypeFilterState
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
internal class DealTypeFilterStateValidator :
  SingleValueFilterStateValidator<DealType, DealTypeFilter>(
      ::DealTypeFilter,
      ::DealTypeFilterState,
    ) {
  override val filterClass = DealTypeFilter::class
  /**
   * With false, the hiding check in createFilterState never applies.
   */
  override val isOptional: Boolean = false

  private val availableValues by lazy {
    listOf(
      DealType.Rent,
      DealType.Buy,
    )
  }

  override fun getAvailableValues(
    queryState: QueryState,
    searchFilters: List<SearchFilter>,
  ): List<DealType> = availableValues
}
