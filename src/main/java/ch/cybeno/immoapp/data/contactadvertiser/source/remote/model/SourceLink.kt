/*
 * One source link with a title, an optional url and an optional click-tracking url.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import java.io.Serializable

data class SourceLink(
    val title: String,
    val url: String?,
    val redirectClickTrackingUrl: String?
): Serializable
