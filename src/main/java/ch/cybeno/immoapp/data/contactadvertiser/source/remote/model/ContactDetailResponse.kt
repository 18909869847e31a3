/*
 * Details response whose ad is read from the JSON key "Ad". It extends the common mobile API
 * response base.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase
import com.squareup.moshi.Json

data class ContactDetailResponse(
    @Json(name = "Ad")
    val ad: ContactDetailAd
): MobileApiResponseBase()
