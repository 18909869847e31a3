/*
 * Labels radius filter values in kilometres and is registered with Koin as a FilterLocalizer. The
 * filter summary and the picker use different wording.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.RadiusFilter
import ch.cybeno.shared.Res
import ch.cybeno.shared.number_of_km
import ch.cybeno.shared.within_km
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import kotlin.reflect.KClass

@Single(
    binds = [
        FilterLocalizer::class,
    ],
)
class RadiusFilterLocalizer : SingleValueFilterLocalizer<Int, RadiusFilter> {
    override val filterClass: KClass<RadiusFilter> = RadiusFilter::class

    @Composable
    override fun localize(value: Int): String {
        // A zero radius reads as a plain distance rather than a "within" phrase. For example, 0
        // uses number_of_km with 0, while 5 uses within_km with 5.
        return if (value == 0) {
            stringResource(Res.string.number_of_km, value)
        } else {
            stringResource(Res.string.within_km, value)
        }
    }

    /**
     * Picker rows always show the plain kilometre count, even for non-zero values.
     */
    @Composable
    override fun localizeForPicker(value: Int): String {
        return stringResource(Res.string.number_of_km, value)
    }
}
