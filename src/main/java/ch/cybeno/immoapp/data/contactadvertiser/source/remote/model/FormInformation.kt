/*
 * Contact form settings: heading, site name, default message and an optional site id.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import java.io.Serializable

data class FormInformation(
    val heading: String,
    val contactSiteId: Int?,
    val contactSiteName: String,
    val defaultContactMessage: String
): Serializable
