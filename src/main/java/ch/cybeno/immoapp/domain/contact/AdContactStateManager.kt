package ch.cybeno.immoapp.domain.contact

/**
 * Lets adapters register the card that shows an ad, keyed by the ad id.
 */
interface AdContactStateManager {
    fun registerAdStateListener(listingId: Int, adStateListener: AdStateListener)

    fun unregisterAdStateListener(listingId: Int)
}
