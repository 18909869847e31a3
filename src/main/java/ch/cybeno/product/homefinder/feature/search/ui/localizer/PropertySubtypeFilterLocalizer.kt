/*
 * Gives each PropertySubtype a localized label for Compose, as a Koin singleton bound to
 * FilterLocalizer for PropertySubtypeFilter. The when expression has no else branch. Kotlin
 * therefore rejects the code unless every PropertySubtype case is listed, and a new subtype fails
 * to compile until it gets a label here. Only Any takes its text from the shared resource set. All
 * other subtypes use the homefinder set, which is imported as HomefinderRes so it does not clash
 * with the shared Res.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtype
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import ch.cybeno.product.homefinder.Res as HomefinderRes
import ch.cybeno.product.homefinder.loft
import ch.cybeno.product.homefinder.maisonette
import ch.cybeno.product.homefinder.studio
import ch.cybeno.product.homefinder.apartment_with_terrace
import ch.cybeno.product.homefinder.attic
import ch.cybeno.product.homefinder.penthouse
import ch.cybeno.product.homefinder.service_apartment
import ch.cybeno.product.homefinder.semi_detached_house
import ch.cybeno.product.homefinder.one_family_town_house
import ch.cybeno.product.homefinder.split_level_house
import ch.cybeno.product.homefinder.villa
import ch.cybeno.product.homefinder.farm
import ch.cybeno.product.homefinder.one_family_row_house
import ch.cybeno.product.homefinder.parking_space
import ch.cybeno.product.homefinder.single_garage
import ch.cybeno.product.homefinder.underground_garage
import ch.cybeno.product.homefinder.holiday_house
import ch.cybeno.product.homefinder.holiday_apartment
import ch.cybeno.product.homefinder.building_land
import ch.cybeno.product.homefinder.business_land
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single

@Single(binds = [FilterLocalizer::class])
class PropertySubtypeFilterLocalizer :
    MultipleValueFilterLocalizer<PropertySubtype, PropertySubtypeFilter> {

    /**
     * Links this localizer to PropertySubtypeFilter, whose values are PropertySubtype entries.
     */
    override val filterClass = PropertySubtypeFilter::class

    /**
     * stringResource is composable, so this must run inside composition, and the label follows the
     * current locale.
     */
    @Composable
    override fun localize(value: PropertySubtype): String =
        when (value) {
            // The generic "any" label is shared across features, so it comes from the shared Res
            // and not from HomefinderRes.
            PropertySubtype.Any -> stringResource(Res.string.any)
            PropertySubtype.Loft -> stringResource(HomefinderRes.string.loft)
            PropertySubtype.Maisonette -> stringResource(HomefinderRes.string.maisonette)
            PropertySubtype.Studio -> stringResource(HomefinderRes.string.studio)
            PropertySubtype.ApartmentWithTerrace -> {
                stringResource(HomefinderRes.string.apartment_with_terrace)
            }
            // Several subtypes use resource keys whose names differ from the subtype name.
            // AtticApartment maps to attic, SingleRoom to service_apartment, TownHouse to
            // one_family_town_house, Farmhouse to farm, TerracedHouse to one_family_row_house and
            // CommericalSite to business_land. Renaming a subtype or a key must keep these
            // pairings.
            PropertySubtype.AtticApartment -> stringResource(HomefinderRes.string.attic)
            PropertySubtype.Penthouse -> stringResource(HomefinderRes.string.penthouse)
            PropertySubtype.SingleRoom -> stringResource(HomefinderRes.string.service_apartment)
            PropertySubtype.SemiDetachedHouse -> {
                stringResource(HomefinderRes.string.semi_detached_house)
            }
            PropertySubtype.TownHouse -> stringResource(HomefinderRes.string.one_family_town_house)
            PropertySubtype.SplitLevelHouse -> stringResource(HomefinderRes.string.split_level_house)
            PropertySubtype.Villa -> stringResource(HomefinderRes.string.villa)
            PropertySubtype.Farmhouse -> stringResource(HomefinderRes.string.farm)
            PropertySubtype.TerracedHouse -> {
                stringResource(HomefinderRes.string.one_family_row_house)
            }
            PropertySubtype.ParkingSpace -> stringResource(HomefinderRes.string.parking_space)
            PropertySubtype.SingleGarage -> stringResource(HomefinderRes.string.single_garage)
            PropertySubtype.UndergroundGarage -> {
                stringResource(HomefinderRes.string.underground_garage)
            }
            PropertySubtype.HolidayHouse -> stringResource(HomefinderRes.string.holiday_house)
            PropertySubtype.HolidayApartment -> {
                stringResource(HomefinderRes.string.holiday_apartment)
            }
            PropertySubtype.BuildingLand -> stringResource(HomefinderRes.string.building_land)
            // Last branch: CommericalSite, spelled as declared in PropertySubtype, shows the
            // business_land text.
            PropertySubtype.CommericalSite -> stringResource(HomefinderRes.string.business_land)
        }
}
