/*
 * Contract for an ad banner source: it exposes its banner view, loads a new banner with optional
 * custom targeting, and reports results to a delegate.
 */
package ch.cybeno.framework.managers

import android.view.View

interface CybenoAdBannerManager {
    fun getBannerView(): View
    fun isAdBannerAvailable(): Boolean
    fun loadNewAdBanner(customTargeting: Map<String, List<String>>?)
    fun setDelegate(delegate: CybenoAdBannerManagerDelegate)
}
