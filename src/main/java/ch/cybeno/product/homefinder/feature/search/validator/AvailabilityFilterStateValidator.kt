/*
 * Offers "no specific date" followed by each month from the current UTC month through December two
 * years later. For example, starting in month 5 gives 8 months this year plus 24, so 33 entries.
 */
package ch.cybeno.product.homefinder.feature.search.validator

import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.ui.QueryState
import ch.cybeno.product.homefinder.feature.search.ui.filter.AvailabilityFilterState
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.annotation.Factory

@Factory(binds = [FilterStateValidator::class])
internal class AvailabilityFilterStateValidator(clock: Clock) :
  SingleValueFilterStateValidator<Availability, AvailabilityFilter>(
      ::AvailabilityFilter,
      ::AvailabilityFilterState,
    ) {
  override val filterClass = AvailabilityFilter::class
  override val isOptional: Boolean = true

  /**
   * Computed once from the injected clock, so the month list stays fixed for this instance's
   * lifetime.
   */
  private val availableValues by lazy {
    buildList {
      add(Availability.NoSpecificDate)

      // Uses UTC, so the starting month does not follow the device zone and can differ from local
      // time near a month boundary.
      val now = clock.now().toLocalDateTime(TimeZone.UTC)
      var date = Availability.MonthYear(now.monthNumber, now.year)

      // Stops once the year reaches now.year + 3, after December of now.year + 2.
      while (date.year < now.year + 3) {
        add(date)

        val nextMonth = date.month + 1
        date =
          if (nextMonth > 12) {
            date.copy(month = 1, year = date.year + 1)
          } else {
            date.copy(month = nextMonth)
          }
      }
    }
  }

  override fun getAvailableValues(
    queryState: QueryState,
    searchFilters: List<SearchFilter>,
  ): List<Availability> = availableValues
}
