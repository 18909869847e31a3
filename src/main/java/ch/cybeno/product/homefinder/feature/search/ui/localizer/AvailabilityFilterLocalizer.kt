/*
 * Gives the availability filter its label. A month and year go through the injected DateFormatter,
 * and NoSpecificDate shows the shared "any" text. Results are kept in the FilterLocalizerViewModel
 * map keyed by Availability, so each value is formatted once for each view model and then read
 * back on later recompositions.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.Availability
import ch.cybeno.product.homefinder.feature.search.model.filter.AvailabilityFilter
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import ch.cybeno.shared.formatter.DateFormatter
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.Single

/**
 * Koin builds a single instance, injects the DateFormatter and binds the instance as a
 * FilterLocalizer.
 */
@Single(binds = [FilterLocalizer::class])
class AvailabilityFilterLocalizer(
    private val dateFormatter: DateFormatter,
) : SingleValueFilterLocalizer<Availability, AvailabilityFilter> {

    override val filterClass = AvailabilityFilter::class

    /* ==========================================================
                                PUBLIC
    ========================================================== */

    /**
     * Unlike other localizers, this one caches its results in a [FilterLocalizerViewModel]
     * and only localizes a value again on a cache miss.
     */
    @Composable
    override fun localize(value: Availability): String {
        // koinViewModel returns the view model of the current ViewModelStoreOwner, so all calls
        // under the same owner share one cache.
        val viewModel = koinViewModel<FilterLocalizerViewModel>()

        // On a miss the label is computed and stored before it is returned. For example, the first
        // lookup of a MonthYear formats and saves it, and a second lookup with an equal key
        // returns the saved string without calling DateFormatter.
        return viewModel.getCachedLocalization(value) ?: onCacheMiss(value).also {
            viewModel.setCachedLocalization(value, it)
        }
    }

    /* ==========================================================
                                PRIVATE
    ========================================================== */

    @Composable
    private fun onCacheMiss(availability: Availability): String = when (availability) {
        is Availability.MonthYear ->
            dateFormatter.formatMonthYear(availability.month, availability.year)
        Availability.NoSpecificDate ->
            stringResource(Res.string.any)
    }
}
