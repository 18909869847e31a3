/*
 * Holds three strings describing a screen: its class, name and page name.
 */
package ch.cybeno.immoapp.managers

class TrackingSourceInfo(
    val screenClass: String,
    val screenName: String,
    val pageName: String,
)
