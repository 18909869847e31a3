/*
 * Builds a slide-in success snackbar that holds a custom inflated layout, whose dismiss control
 * closes it. The caller must still call show().
 */
package ch.cybeno.immoapp.ui.contactadvertiser.views

import android.view.LayoutInflater
import android.view.View

import ch.cybeno.immoapp.R

import com.google.android.material.snackbar.Snackbar

private const val SnackbarSuccessDuration = 10_000

fun showEnquirySuccessSnackbar(parent: View): Snackbar {

    // setDuration replaces LENGTH_SHORT with a duration in milliseconds, so 10_000 keeps it up for
    // ten seconds.
    val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT)
        .setDuration(SnackbarSuccessDuration)
        .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)

    LayoutInflater.from(parent.context).inflate(R.layout.view_success_snackbar, null).let { customView ->
        customView.findViewById<View>(R.id.snackbar_dismiss).setOnClickListener { snackbar.dismiss() }
        (snackbar.view as Snackbar.SnackbarLayout).addView(customView)
    }

    return snackbar
}
