package ch.cybeno.immoapp.domain.contact

/**
 * A card that shows whether a contact request for its ad is running.
 */
interface AdStateListener {
    fun onAdStateUpdate(isLoading: Boolean)
}
