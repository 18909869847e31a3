/*
 * Maps each sort type to what its option row shows: a main label, an optional second label, and
 * whether the main label uses a heading style. Both labels read string resources, so they can only
 * be read during composition.
 */
package ch.cybeno.immoapp.feature.result_list.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.feature.result_list.model.ResultListSortType

@get:Composable
val ResultListSortType.primaryLabel: String
    get() = when(this) {
        ResultListSortType.PublicationAscending -> stringResource(id = R.string.publication_ascending)
        ResultListSortType.PriceAscending -> stringResource(id = R.string.price)
        ResultListSortType.AvailabilityAscending -> stringResource(id = R.string.move_in_date)
    }

@get:Composable
val ResultListSortType.secondaryLabel: String?
    get() = when(this) {
        // Publication order has no second label, so its row shows the main label alone.
        ResultListSortType.PublicationAscending -> null
        ResultListSortType.PriceAscending -> stringResource(id = R.string.price_ascending)
        ResultListSortType.AvailabilityAscending -> stringResource(id = R.string.availability_ascending)
    }

val ResultListSortType.makeBold: Boolean
    get() = when(this) {
        ResultListSortType.PublicationAscending -> false
        ResultListSortType.PriceAscending,
        ResultListSortType.AvailabilityAscending -> true
    }
