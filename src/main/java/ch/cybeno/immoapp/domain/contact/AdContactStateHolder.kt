package ch.cybeno.immoapp.domain.contact

import javax.inject.Inject

/**
 * Keeps which ads have a contact request running and tells the registered card of each ad.
 * A card gets the current state as soon as it registers.
 */
class AdContactStateHolder @Inject constructor() : AdContactStateManager {

    private val listeners = mutableMapOf<Int, AdStateListener>()
    private val loadingAdIds = mutableSetOf<Int>()

    override fun registerAdStateListener(listingId: Int, adStateListener: AdStateListener) {
        listeners[listingId] = adStateListener
        adStateListener.onAdStateUpdate(listingId in loadingAdIds)
    }

    override fun unregisterAdStateListener(listingId: Int) {
        listeners.remove(listingId)
    }

    fun onAdNewLoadingState(adId: Int, isLoading: Boolean) {
        if (isLoading) loadingAdIds.add(adId) else loadingAdIds.remove(adId)
        listeners[adId]?.onAdStateUpdate(isLoading)
    }
}
