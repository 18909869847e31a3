/*
 * Groups an ad's form, advertiser, visitation and source-link contact sections. Any of them may be
 * null.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import java.io.Serializable

data class ContactInformation(
    val formInformation: FormInformation?,
    val advertiserContactInformation: ContactEntity?,
    val visitationContactInformation: ContactEntity?,
    val sourceLinkInformation: SourceLinkInformation?
): Serializable
