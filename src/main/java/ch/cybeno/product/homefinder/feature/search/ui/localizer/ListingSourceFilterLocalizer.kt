/*
 * Labels listing sources by looking up portal ids in a portal list that FilterLocalizerViewModel
 * exposes as a flow and that is observed as Compose state. Because the lookup runs inside
 * composition, labels recompose when that list changes.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSource
import ch.cybeno.product.homefinder.feature.search.model.filter.ListingSourceFilter
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.Single

@Single(binds = [FilterLocalizer::class])
class ListingSourceFilterLocalizer : MultipleValueFilterLocalizer<ListingSource, ListingSourceFilter> {

    override val filterClass = ListingSourceFilter::class

    @Composable
    override fun localize(value: ListingSource): String {
        // This needs a composable context, and calls under the same ViewModelStoreOwner share one
        // view model instance.
        val model = koinViewModel<FilterLocalizerViewModel>()
        val portals by model.sourcePortalsFlow.collectAsState()

        return when (value) {
            // Any needs no portal data, but the portal list is still collected first, on every
            // call.
            ListingSource.Any -> stringResource(Res.string.any)

            // Portal names come from the loaded portal list; unknown ids yield an empty label.
            is ListingSource.Portal -> portals.firstOrNull { it.id == value.id }?.name.orEmpty()
        }
    }
}
