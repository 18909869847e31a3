/*
 * Turns each Amenity value into the text shown for the amenities filter, which can hold several
 * values at once. localize picks one Compose string resource per value. The "any" label comes from
 * the shared resource set and every other label from the homefinder set. Koin provides one
 * instance under the FilterLocalizer type, and filterClass ties it to AmenitiesFilter.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.accessible_housing
import ch.cybeno.product.homefinder.balcony_terrace
import ch.cybeno.product.homefinder.elevator
import ch.cybeno.product.homefinder.fireplace
import ch.cybeno.product.homefinder.minergie_certified
import ch.cybeno.product.homefinder.parking_space
import ch.cybeno.product.homefinder.pet_friendly
import ch.cybeno.product.homefinder.washing_machine
import ch.cybeno.product.homefinder.feature.search.model.filter.AmenitiesFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.Amenity
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import ch.cybeno.product.homefinder.Res as HFRes

@Single(binds = [FilterLocalizer::class])
class AmenitiesFilterLocalizer : MultipleValueFilterLocalizer<Amenity, AmenitiesFilter> {

    override val filterClass = AmenitiesFilter::class

    @Composable
    override fun localize(value: Amenity): String = when (value) {
        Amenity.Any -> stringResource(Res.string.any)
        Amenity.PetFriendly -> stringResource(HFRes.string.pet_friendly)
        // Resource keys do not all match the value names: WheelchairAccessible reads
        // accessible_housing, Lift reads elevator, Balcony reads balcony_terrace and Minergie
        // reads minergie_certified.
        Amenity.WheelchairAccessible -> stringResource(HFRes.string.accessible_housing)
        Amenity.Lift -> stringResource(HFRes.string.elevator)
        Amenity.ParkingSpace -> stringResource(HFRes.string.parking_space)
        Amenity.Balcony -> stringResource(HFRes.string.balcony_terrace)
        Amenity.Fireplace -> stringResource(HFRes.string.fireplace)
        Amenity.WashingMachine -> stringResource(HFRes.string.washing_machine)
        Amenity.Minergie -> stringResource(HFRes.string.minergie_certified)
    }
}
