package ch.cybeno.shared.analytics

data class TrackingContext(
    val screenClass: String,
    val screenName: String,
    val pageName: String,
) {
    /**
     * Returns a copy of this [TrackingContext] with its [screenClass]
     * extended by the given [subdomain], or this instance itself when
     * [subdomain] is null.
     *
     * @param subdomain An optional subdomain name appended to [screenClass].
     * @return A [TrackingContext] with an updated [screenClass], or this one.
     */
    fun withSubdomain(subdomain: String?): TrackingContext =
        when (subdomain) {
            // A null subdomain keeps this instance; otherwise "home" with subdomain "car" becomes
            // "home/car".
            null -> this
            else -> copy(screenClass = "$screenClass/$subdomain")
        }
}
