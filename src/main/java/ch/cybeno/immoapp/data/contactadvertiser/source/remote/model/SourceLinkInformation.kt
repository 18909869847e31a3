package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

/**
 * sourceLinks is never null but may be empty.
 */
data class SourceLinkInformation(
    val heading: String,
    val sourceLinks: List<SourceLink>
)
