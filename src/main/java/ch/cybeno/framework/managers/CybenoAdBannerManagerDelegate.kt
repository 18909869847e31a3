/*
 * Callbacks an ad banner manager makes when a Google Ad Manager banner loads or fails to load.
 */
package ch.cybeno.framework.managers

import com.google.android.gms.ads.admanager.AdManagerAdView

interface CybenoAdBannerManagerDelegate {
    fun didLoadAdBanner(index: Int, bannerView: AdManagerAdView)
    fun didFailToLoadAdBanner()
}
