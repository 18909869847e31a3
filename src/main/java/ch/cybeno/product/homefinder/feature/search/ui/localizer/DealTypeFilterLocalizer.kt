/*
 * Labels the deal type filter, which holds one value: Rent reads the homefinder for_rent string
 * and Buy reads for_sale.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.for_rent
import ch.cybeno.product.homefinder.for_sale
import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import ch.cybeno.product.homefinder.Res as HFRes

@Single(binds = [FilterLocalizer::class])
class DealTypeFilterLocalizer : SingleValueFilterLocalizer<DealType, DealTypeFilter> {

    override val filterClass = DealTypeFilter::class

    @Composable
    override fun localize(value: DealType): String = when (value) {
        DealType.Rent -> stringResource(HFRes.string.for_rent)
        DealType.Buy -> stringResource(HFRes.string.for_sale)
    }
}
