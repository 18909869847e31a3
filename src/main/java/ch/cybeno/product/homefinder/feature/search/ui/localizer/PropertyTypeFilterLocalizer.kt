/*
 * Turns each PropertyType into a localized label for the search filter UI. Koin registers it as a
 * single instance that can be resolved as FilterLocalizer. Both the filter summary and the picker
 * text go through localize, because SingleValueFilterLocalizer routes localizeFilter and
 * localizeForPicker there. Label lookup runs inside composition, since stringResource reads the
 * current locale's resources.
 */
package ch.cybeno.product.homefinder.feature.search.ui.localizer

import androidx.compose.runtime.Composable
import ch.cybeno.product.homefinder.apartment
import ch.cybeno.product.homefinder.commerical_property
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyType
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.furnished_apartment
import ch.cybeno.product.homefinder.holiday_home
import ch.cybeno.product.homefinder.hobby_room
import ch.cybeno.product.homefinder.land
import ch.cybeno.product.homefinder.multi_family_house
import ch.cybeno.product.homefinder.other
import ch.cybeno.product.homefinder.parking_space_garage
import ch.cybeno.product.homefinder.shared_apartment
import ch.cybeno.product.homefinder.single_family_house
import ch.cybeno.shared.Res
import ch.cybeno.shared.any
import org.jetbrains.compose.resources.stringResource
import org.koin.core.annotation.Single
import kotlin.reflect.KClass
import ch.cybeno.product.homefinder.Res as HomefinderRes

/**
 * Binding to FilterLocalizer means injection requests for the generic localizer type also receive
 * this instance, not just requests for the concrete class.
 */
@Single(
    binds = [
        FilterLocalizer::class,
    ],
)
class PropertyTypeFilterLocalizer :
    SingleValueFilterLocalizer<PropertyType, PropertyTypeFilter> {

    /**
     * Lets code that holds only the generic FilterLocalizer type tell which filter class this
     * instance serves.
     */
    override val filterClass: KClass<PropertyTypeFilter> = PropertyTypeFilter::class

    @Composable
    override fun localize(value: PropertyType): String {
        // The when has no else branch, so it must be exhaustive. A new PropertyType case will not
        // compile until it is given a label here.
        return when (value) {
            // Only the Any label comes from the shared resource bundle. Every other type uses this
            // product's own strings.
            PropertyType.Any -> stringResource(Res.string.any)
            PropertyType.Apartment -> stringResource(HomefinderRes.string.apartment)
            PropertyType.FurnishedApartment -> stringResource(HomefinderRes.string.furnished_apartment)
            PropertyType.SharedApartment -> stringResource(HomefinderRes.string.shared_apartment)
            PropertyType.SingleFamilyHouse -> stringResource(HomefinderRes.string.single_family_house)
            PropertyType.MultiFamilyHouse -> stringResource(HomefinderRes.string.multi_family_house)
            PropertyType.HolidayHome -> stringResource(HomefinderRes.string.holiday_home)
            PropertyType.Land -> stringResource(HomefinderRes.string.land)
            PropertyType.ParkingSpace -> stringResource(HomefinderRes.string.parking_space_garage)
            PropertyType.CommercialProperty -> stringResource(HomefinderRes.string.commerical_property)
            PropertyType.HobbyRoom -> stringResource(HomefinderRes.string.hobby_room)
            PropertyType.Other -> stringResource(HomefinderRes.string.other)
        }
    }
}
