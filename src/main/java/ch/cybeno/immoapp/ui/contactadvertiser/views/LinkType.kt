/*
 * Represents a link as a sealed variant carrying a url, with an optional, nullable redirect
 * click-tracking url held on the shared base.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.views

sealed class LinkType(val redirectClickTrackingUrl: String?) {
    class Embedded(
        val url: String,
        redirectClickTrackingUrl: String?
    ) : LinkType(redirectClickTrackingUrl)

    class System(
        val url: String,
        redirectClickTrackingUrl: String?
    ) : LinkType(redirectClickTrackingUrl)
}
