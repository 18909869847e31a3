package ch.cybeno.immoapp.domain.contact

/**
 * Whose number was called (visitation or advertiser contact); value goes into the tracking label.
 */
enum class ContactCallType(val value: String) {
    VISITATION("visitation"),
    ADVERTISER("advertiser")
}
