/*
 * Runs a two-step rating prompt: a thumbs dialog leads to a store dialog on thumbs up or a
 * feedback dialog on thumbs down. Each later choice calls one of the two stored listeners, and it
 * either opens the store or an email, or it only records the choice. Callers must register both
 * listeners before the user taps a button, because an unset listener is skipped silently. Every
 * screen shown and every button tapped sends a tracking event tagged with the caller's screen
 * information.
 */
package ch.cybeno.immoapp.managers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ch.cybeno.framework.helpers.IntentHelper
import ch.cybeno.framework.managers.CybenoUserManager
import ch.cybeno.immoapp.R
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.custom.ElementViewEventModel
import ch.cybeno.tracking.models.custom.FunnelActionEventModel

/**
 * Holds no dialog references after show(), so only the listener fields carry state between calls.
 */
class AppRaterAlertDialogManager(
    private val context: Context,
    private val trackingManager: TrackingManager,
) : AppRaterDialogManager {

    /* region Props */

    private var onAskMeLater: (() -> Unit)? = null
    /**
     * Invoked by the store and email buttons as well as by both "never" buttons.
     */
    private var onDoNotAskAgain: (() -> Unit)? = null

    /* endregion */

    override fun showThumbsDialog(trackingSourceInfo: TrackingSourceInfo) {
        // Track:
        trackElement(trackingSourceInfo)

        // The dialog is created before its buttons are wired so that the click handlers can
        // dismiss it.
        val dialog = AlertDialog.Builder(context).create()
        // Inflated with no parent, so the dialog view supplies the container.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_app_rater_thumbs, null)
        val title = view.findViewById<TextView>(R.id.app_rater_title)
        title.setText(R.string.app_rating_thumbs_title)
        val thumbUp = view.findViewById<ImageButton>(R.id.app_rater_thumb_up)
        thumbUp.setOnClickListener {
            // Track:
            trackFunnel(trackingSourceInfo, "feedback - thumbsup")
            // The follow-up dialog is shown first and the thumbs dialog is dismissed after it, so
            // the prompt never disappears between the two steps.
            showGoToStoreDialog(trackingSourceInfo)
            dialog.dismiss()
        }
        val thumbDown = view.findViewById<ImageButton>(R.id.app_rater_thumb_down)
        thumbDown.setOnClickListener {
            // Track:
            trackFunnel(trackingSourceInfo, "feedback - thumbsdown")
            showSendFeedbackDialog(trackingSourceInfo)
            dialog.dismiss()
        }
        // Back presses and outside taps do not close the prompt, so the user has to pick a thumb.
        dialog.setCancelable(false)
        dialog.setView(view)
        dialog.show()
    }

    /* region Private Helpers */

    private fun showSendFeedbackDialog(trackingSourceInfo: TrackingSourceInfo) {
        // Positive button means email and stop asking, negative means ask later, and neutral means
        // never ask again.
        AlertDialog.Builder(context).setMessage(R.string.app_rating_thumb_down_title)
            .setPositiveButton(R.string.app_rating_thumb_down_feedback) { _, _ ->
                onDoNotAskAgain?.invoke()
                // Track:
                trackFunnel(trackingSourceInfo, "feedback - thumbsdown - email")
                // The listener runs before the mail screen opens, so the do-not-ask state is
                // stored even if the user leaves the app.
                openEmail()
            }
            .setNegativeButton(R.string.app_rating_thumb_down_later) { _, _ ->
                onAskMeLater?.invoke()
                // Track:
                trackFunnel(trackingSourceInfo, "feedback - ask me later")
            }.setNeutralButton(R.string.app_rating_thumb_down_never) { _, _ ->
                onDoNotAskAgain?.invoke()
                // Track:
                trackFunnel(trackingSourceInfo, "feedback - dont ask again")
            }
            .setCancelable(false).create().show()
    }

    /**
     * Uses the same three-button layout as the feedback dialog, with the store in place of the
     * email.
     */
    private fun showGoToStoreDialog(trackingSourceInfo: TrackingSourceInfo) {
        AlertDialog.Builder(context).setMessage(R.string.app_rating_thumb_up_title)
            .setPositiveButton(R.string.app_rating_thumb_up_store) { _, _ ->
                onDoNotAskAgain?.invoke()
                // Track:
                trackFunnel(trackingSourceInfo, "feedback - thumbsup - appstore")
                openGooglePlayStore()
            }.setNegativeButton(R.string.app_rating_thumb_up_later) { _, _ ->
                onAskMeLater?.invoke()
                // Track:
                trackFunnel(trackingSourceInfo, "feedback - ask me later")
            }.setNeutralButton(R.string.app_rating_thumb_up_never) { _, _ ->
                onDoNotAskAgain?.invoke()
                // Track:
                trackFunnel(trackingSourceInfo, "feedback - dont ask again")
            }
            .setCancelable(false).create().show()
    }

    private fun openEmail() {
        // The address of the signed-in user is passed on so that the feedback form can use it.
        val userEmail = CybenoUserManager.getInstance().userEmail
        IntentHelper.openFeedBack(context, userEmail, null, null)
    }

    private fun openGooglePlayStore() {
        try {
            // The market scheme opens the store app; the web address below is used when no
            // activity handles that scheme.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ch.cybeno.immoapp")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=ch.cybeno.immoapp"),
                ),
            )
        }
    }

    /* endregion */

    /* region Tracking */

    private fun trackElement(trackingSourceInfo: TrackingSourceInfo) {
        // Sent once each time the thumbs dialog opens, before any button is tapped.
        trackingManager.sendEvent(
            ElementViewEventModel(
                trackingSourceInfo.screenClass,
                trackingSourceInfo.screenName,
                trackingSourceInfo.pageName,
                "view",
                "feedback request",
            ),
        )
    }

    private fun trackFunnel(trackingSourceInfo: TrackingSourceInfo, element: String) {
        // All button taps share the "click" action and differ only by the element label.
        trackingManager.sendEvent(
            FunnelActionEventModel(
                trackingSourceInfo.screenClass,
                trackingSourceInfo.screenName,
                trackingSourceInfo.pageName,
                "click",
                element,
            ),
        )
    }

    /* endregion */

    /* region Clients */

    override fun onAskMeLater(listener: () -> Unit) {
        // Replaces any earlier listener, so only the most recent one is called.
        onAskMeLater = listener
    }

    override fun onDoNotAskAgain(listener: () -> Unit) {
        onDoNotAskAgain = listener
    }

    /* endregion */
}
