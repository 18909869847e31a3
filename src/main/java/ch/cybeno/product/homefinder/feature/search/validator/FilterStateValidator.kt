package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.FilterState
import kotlin.reflect.KClass

/**
 * Subclasses define the available values, the default filter and the validity rule, and the
 * constructor turns the chosen filter into a state.
 */
abstract class FilterStateValidator<
  Value,
  Filter : SearchFilter,
  State : FilterState<Filter>,
>(
  private val filterStateConstructor: (
    Filter,
    availableValues: List<Value>,
    searchFilters: List<SearchFilter>,
  ) -> State,
) {
  protected abstract val isOptional: Boolean
  /**
   * Public, so code outside the hierarchy can see which filter type this validator handles.
   */
  abstract val filterClass: KClass<out Filter>

  /**
   * Returning null makes createFilterState return null.
   */
  protected abstract fun constructDefaultFilter(availableValues: List<Value>): Filter?

  protected abstract fun getAvailableValues(
    queryState: QueryState,
    searchFilters: List<SearchFilter>,
  ): List<Value>

  protected abstract fun filterIsValid(filter: Filter, availableValues: List<Value>): Boolean

  /**
   * A null result means no state for this filter. That happens when no values are available, when
   * no default can be built, or when an optional filter is unchanged while showAllFilters is
   * false.
   */
  fun createFilterState(
    queryState: QueryState,
    searchFilters: List<SearchFilter>,
    currentFilter: Filter?,
    showAllFilters: Boolean,
  ): State? {
    // The return inside ifEmpty exits createFilterState itself, because ifEmpty is inline.
    val availableValues = getAvailableValues(queryState, searchFilters).ifEmpty { return null }
    val defaultFilter = constructDefaultFilter(availableValues) ?: return null
    // Optional Filters are only shown when changed to any other value
    if (
      isOptional && !showAllFilters && (currentFilter == null || defaultFilter == currentFilter)
    ) {
      return null
    }
    // Reset saved filter for incompatible filter update
    val filter =
      currentFilter
        ?.takeIf { filterIsValid(it, availableValues) }
        ?: defaultFilter
    return filterStateConstructor(
      filter,
      availableValues,
      searchFilters,
    )
  }
}
