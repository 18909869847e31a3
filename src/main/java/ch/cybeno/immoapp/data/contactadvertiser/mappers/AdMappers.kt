/*
 * Turns an ad from the web service into the contact screen's AdInformation, then into header view
 * state, formatting the price and choosing a rental suffix.
 */
package ch.cybeno.immoapp.data.contactadvertiser.mappers

import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.framework.helpers.PriceFormatter
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState
import ch.cybeno.immoapp.webservices.DealType

fun AdBase.mapToAdInformation(): AdInformation {
    return AdInformation(
        adId,
        dealTypeID == DealType.Buy.value(),
        thumbnailImageUrl,
        contactAdTitle,
        priceValue,
        priceType
    )
}

fun AdInformation.mapToHeaderDataViewState() = HeaderDataViewState(
    title,
    price?.let {
        // A non-null price becomes the chf string, a space and the formatted amount. A null price
        // falls back to the price-on-request text.
        ResourceUtil.getString(R.string.chf) + " " + PriceFormatter.format(it)
    } ?: ResourceUtil.getString(R.string.price_on_Request),
    // Only rentals show a price period suffix
    if (!isBuy) "/ " + PriceFormatter.getType(priceType) else null,
    imageUrl,
    R.drawable.ic_no_image_placeholder
)
