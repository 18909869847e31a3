/*
 * Wraps one ad manager banner view for an ad unit and a set of sizes, and passes load outcomes to
 * a delegate tagged with bannerIndex. The class is its own AdListener, attached in init, so load
 * callbacks update an availability flag and then call the delegate. Set the delegate before
 * loading, because callbacks that arrive without one are dropped. Requests are built on the
 * calling thread and loaded on the main looper.
 */
package ch.cybeno.framework.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class GoogleAdBannerManager(context: Context, adUnitId: String, private val bannerIndex: Int, vararg adSizes: AdSize) : AdListener(), CybenoAdBannerManager {
    private val bannerView: AdManagerAdView
    private var delegate: CybenoAdBannerManagerDelegate? = null

    /**
     * Starts true, so the banner counts as available before any load finishes. It turns false
     * after a failure and true again after a success.
     */
    private var isAvailable = true

    override fun getBannerView(): View {
        return bannerView
    }

    override fun isAdBannerAvailable(): Boolean {
        return isAvailable
    }

    override fun loadNewAdBanner(customTargeting: Map<String, List<String>>?) {
        val adRequest = AdManagerAdRequest.Builder()
        // Each key can carry several values. A null map sends a request with no targeting.
        customTargeting?.forEach {
            adRequest.addCustomTargeting(it.key, it.value)
        }
        // Posting lets this method be called from any thread, and the actual load runs later on
        // the main thread.
        Handler(Looper.getMainLooper()).post {
            bannerView.loadAd(adRequest.build())
        }
    }

    override fun setDelegate(delegate: CybenoAdBannerManagerDelegate) {
        this.delegate = delegate
    }

    override fun onAdLoaded() {
        isAvailable = true
        delegate?.didLoadAdBanner(bannerIndex, bannerView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        isAvailable = false
        delegate?.didFailToLoadAdBanner()
        Log.e("GoogleAdBannerManager", "Ad Failed to load: $error")
    }

    /**
     * The listener is attached here, before any load can be requested, so no callback is missed.
     */
    init {
        bannerView = AdManagerAdView(context)
        bannerView.adUnitId = adUnitId
        bannerView.setAdSizes(*adSizes)
        bannerView.adListener = this
    }
}
