/*
 * Suspending read and write access to a stored list of listing portals.
 */
package ch.cybeno.product.homefinder.feature.search.repository

import ch.cybeno.product.homefinder.feature.search.model.ListingPortal

interface SupportedPortalCache {
    suspend fun getCachedValue(): List<ListingPortal>
    suspend fun setCachedValue(portals: List<ListingPortal>)
}
