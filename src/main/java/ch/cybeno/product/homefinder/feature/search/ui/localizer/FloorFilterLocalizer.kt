/*
 * Labels the floor filter, which holds a single Floor value. Any shows the shared "any" text,
 * GroundFloorOnly shows the ground-floor-or-below string, and NotGroundFloor shows the
 * first-floor-or-above-or-unknown string.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.first_floor_or_above_or_unknown
import ch.cybeno.product.homefinder.ground_floor_or_below
import ch.cybeno.product.homefinder.feature.search.model.filter.Floor
import ch.cybeno.product.homefinder.feature.search.model.filter.FloorFilter
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import ch.cybeno.product.homefinder.Res as HFRes

@Single(binds = [FilterLocalizer::class])
class FloorFilterLocalizer : SingleValueFilterLocalizer<Floor, FloorFilter> {

    override val filterClass = FloorFilter::class

    @Composable
    override fun localize(value: Floor): String = when (value) {
        Floor.Any -> stringResource(Res.string.any)
        Floor.GroundFloorOnly ->
            stringResource(HFRes.string.ground_floor_or_below)
        // The label tells the user that this choice also covers listings whose floor is unknown,
        // not only the upper floors.
        Floor.NotGroundFloor ->
            stringResource(HFRes.string.first_floor_or_above_or_unknown)
    }
}
