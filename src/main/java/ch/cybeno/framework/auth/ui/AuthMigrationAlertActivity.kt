/*
 * Shows a login prompt as a Compose alert dialog that fills this activity. The confirm button
 * starts login through the injected use case and then finishes the activity. The dismiss button
 * and any outside dismissal only finish it. Because the dialog is the activity's only content,
 * finishing the activity is how each path closes the dialog.
 */
package ch.cybeno.framework.auth.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import ch.cybeno.framework.R
import ch.cybeno.framework.auth.usecase.LogInUseCase
import ch.cybeno.framework.ui.button.CybenoTextButton
import ch.cybeno.framework.ui.color.CybenoColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The annotation names ComponentActivity as the real superclass, and the class extends the
 * generated Hilt base that sits on top of it.
 */
@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class AuthMigrationAlertActivity : Hilt_AuthMigrationAlertActivity() {

    @Inject
    lateinit var logInUseCase: LogInUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt base class injects logInUseCase inside super.onCreate, so this call must come
        // first before the confirm button can use the field.
        super.onCreate(savedInstanceState)

        val activity = this

        setContent {
            AlertDialog(
                onDismissRequest = activity::finish,
                confirmButton = {
                    CybenoTextButton(
                        onClick = {
                            logInUseCase()
                            activity.finish()
                        },
                        text = stringResource(R.string.login_button_title),
                        color = CybenoColor.primaryColor,
                    )
                },
                dismissButton = {
                    CybenoTextButton(
                        onClick = activity::finish,
                        text = stringResource(R.string.no_thanks),
                        color = CybenoColor.primaryColor,
                    )
                },
                title = {
                    Text(text = stringResource(R.string.auth_migration_alert_title))
                },
                text = {
                    Text(text = stringResource(R.string.auth_migration_alert_message))
                },
            )
        }
    }
}
