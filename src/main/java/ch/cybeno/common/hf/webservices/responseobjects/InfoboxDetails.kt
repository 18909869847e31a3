package ch.cybeno.common.hf.webservices.responseobjects

/**
 * Details of an information box.
 */
data class InfoboxDetails(
    val id: Int = 0,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val url: String?,
    val urlDescription: String?,
    val isDismissible: Boolean = true
)
