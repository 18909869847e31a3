/*
 * Lets rating logic show prompts and register listeners without depending on a particular dialog
 * implementation.
 */
package ch.cybeno.immoapp.managers

interface AppRaterDialogManager {
    fun showThumbsDialog(trackingSourceInfo: TrackingSourceInfo)

    fun onAskMeLater(listener: () -> Unit)

    fun onDoNotAskAgain(listener: () -> Unit)
}
