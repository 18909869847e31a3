package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the contact-advertiser request. Type: 1 rent, 2 buy.
 */
@JsonClass(generateAdapter = true)
data class ContactAdvertiserBody(
    @Json(name = "Type")
    var type: Int = 0,
    @Json(name = "AdId")
    var adId: Int = 0,
    @Json(name = "UserInformation")
    var userInformation: UserInformation? = null,
    @Json(name = "NewsletterDOI")
    var newsletterDOI: Boolean? = null
)
