/*
 * Maps each ListingAge option to a display label for the age filter, and Koin registers one shared
 * instance under the FilterLocalizer interface.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAge
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingAgeFilter
import ch.cybeno.product.homefinder.age_value_1
import ch.cybeno.product.homefinder.age_value_2
import ch.cybeno.product.homefinder.age_value_3
import ch.cybeno.product.homefinder.age_value_4
import ch.cybeno.product.homefinder.age_value_5
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import ch.cybeno.product.homefinder.Res as HomefinderRes

@Single(binds = [FilterLocalizer::class])
class ListingAgeFilterLocalizer : SingleValueFilterLocalizer<ListingAge, ListingAgeFilter> {

    override val filterClass = ListingAgeFilter::class

    @Composable
    override fun localize(value: ListingAge): String = when (value) {
        // Any uses the shared module's generic label, while the specific ages use the homefinder
        // module's own resources.
        ListingAge.Any -> stringResource(Res.string.any)
        ListingAge.OneDay -> stringResource(HomefinderRes.string.age_value_1)

        ListingAge.TwoDays -> stringResource(HomefinderRes.string.age_value_2)

        // Resource suffixes count positions, not days: FourDays is the third option, so it uses
        // age_value_3.
        ListingAge.FourDays -> stringResource(HomefinderRes.string.age_value_3)

        ListingAge.OneWeek -> stringResource(HomefinderRes.string.age_value_4)

        ListingAge.OneMonth -> stringResource(HomefinderRes.string.age_value_5)
    }
}
