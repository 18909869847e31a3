/*
 * Shows the thumbs dialog and relays its two follow-up choices to registered listeners.
 */
package ch.cybeno.common.hf.managers

interface AppRaterDialogManager {
    fun showThumbsDialog(trackingSourceInfo: TrackingSourceInfo)
    fun onAskMeLater(listener: () -> Unit)
    fun onDoNotAskAgain(listener: () -> Unit)
}
