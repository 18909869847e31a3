package ch.cybeno.shared.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ch.cybeno.shared.ui.button.CybenoTextButton
import ch.cybeno.shared.ui.theme.CybenoTypography

/**
 * A basic alert dialog.
 *
 * @param onDismissRequest A callback to be called when the dialog should be dismissed.
 * @param title The title of the dialog. Optional.
 * @param text The text of the dialog. Should explain the user in a concise manner what the action
 * is they are about to perform.
 * @param confirmButtonTitle The title of the button that starts the action the user wants to
 * perform.
 * @param confirmCallback A callback to be called when the user taps the confirm button.
 * @param dismissButtonTitle The title of the button that cancels the action the user wants to
 * perform. Optional.
 */
@Composable
fun CybenoAlertDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    text: String,
    confirmButtonTitle: String,
    confirmCallback: () -> Unit,
    dismissButtonTitle: String? = null,
) {
    // Dialog content slots map one-to-one to the parameters; a null optional parameter leaves its
    // slot empty.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            CybenoTextButton(
                onClick = {
                    confirmCallback()
                    onDismissRequest()
                },
                text = confirmButtonTitle,
            )
        },
        dismissButton = dismissButtonTitle?.let { t ->
            {
                // Only shown when dismissButtonTitle is given. Tapping it calls the same callback
                // as an outside tap or back press.
                CybenoTextButton(onClick = onDismissRequest, text = t)
            }
        },
        title = title?.let { t ->
            {
                // A null title passes a null slot, so no title area is laid out.
                Text(text = t, style = CybenoTypography.Headline.medium)
            }
        },
        text = {
            Text(
                text = text,
                style = CybenoTypography.Text.medium,
            )
        },
    )
}
