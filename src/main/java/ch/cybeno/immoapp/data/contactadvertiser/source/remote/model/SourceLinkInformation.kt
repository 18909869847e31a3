package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import java.io.Serializable

/**
 * A heading with a non-null list of source links, which may be empty.
 */
data class SourceLinkInformation(
    val heading: String,
    val sourceLinks: List<SourceLink>
): Serializable
