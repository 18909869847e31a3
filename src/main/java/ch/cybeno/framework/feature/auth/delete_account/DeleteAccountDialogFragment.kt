/*
 * Shows a Compose alert dialog inside a Hilt-injected DialogFragment that takes the user through
 * requesting account deletion. The fragment collects the view model's state flow and passes it to
 * DeleteAccountDialog. The dialog's confirm handler calls deleteAccount with the UiData given to
 * newInstance, and its dismiss handler closes the fragment. The dialog renders the states
 * Confirmation, InProgress, Success and Error, and animates title, body and confirm button as the
 * state changes. The previews render one dialog per state.
 */
package ch.cybeno.framework.feature.auth.delete_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ch.cybeno.framework.R
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountState.Confirmation
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountState.Error
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountState.InProgress
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountState.Success
import ch.cybeno.framework.helpers.saveParcelable
import ch.cybeno.framework.model.UiData
import ch.cybeno.framework.ui.button.CybenoTextButton
import ch.cybeno.framework.ui.color.CybenoColor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment() {

    private val viewModel: DeleteAccountViewModel by viewModels()

    /**
     * Set by newInstance before the fragment is shown and read when the user confirms.
     */
    private var uiData by saveParcelable<UiData>()

    companion object {
        fun newInstance(uiData: UiData): DeleteAccountDialogFragment {
            val fragment = DeleteAccountDialogFragment()
            fragment.uiData = uiData

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED, and recomposes the dialog on each new state.
                val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
                DeleteAccountDialog(
                    state = viewState,
                    onDismiss = { dismissAllowingStateLoss() },
                    onConfirm = { viewModel.deleteAccount(uiData) }
                )
            }
        }
    }
}

@Composable
fun DeleteAccountDialog(
  state: DeleteAccountState,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) {
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      AnimatedContent(state) { s ->
        when (s) {
          Confirmation ->
            CybenoTextButton(
              onConfirm,
              stringResource(R.string.request_account_deletion),
              color = CybenoColor.red)
          InProgress,
          Success,
          Error, -> Unit // Nothing
        }
      }
    },
    dismissButton = {
      val text =
        when (state) {
          Confirmation,
          InProgress,
          -> stringResource(R.string.cancel)
          Success,
          Error,
          -> stringResource(R.string.ok)
        }
      CybenoTextButton(onDismiss, text, color = CybenoColor.darkGreen)
    },
    title = { Title(state) },
    text = { Text(state) },
  )
}

@Composable
private fun Text(state: DeleteAccountState) {
  AnimatedContent(state) { s ->
    when (s) {
      Confirmation -> Text(stringResource(R.string.request_account_deletion_confirmation_body))
      InProgress -> Text(stringResource(R.string.request_account_deletion_in_progress_body))
      Success -> Text(stringResource(R.string.request_account_deletion_success_body))
      Error -> Text(stringResource(R.string.request_account_deletion_error_body))
    }
  }
}

@Composable
private fun Title(state: DeleteAccountState) {
  // Animates separately from the body, though both switch on the same state.
  AnimatedContent(state) { s ->
    when (s) {
      Confirmation -> Text(stringResource(R.string.request_account_deletion_confirmation_title))
      InProgress -> Text(stringResource(R.string.request_account_deletion_in_progress_title))
      Success -> Text(stringResource(R.string.request_account_deletion_success_title))
      Error -> Text(stringResource(R.string.request_account_deletion_error_title))
    }
  }
}

@Preview
@Composable
private fun DeleteAccountDialogConfirmationPreview() {
  DeleteAccountDialog(Confirmation, {}, {})
}

@Preview
@Composable
private fun DeleteAccountDialogInProgressPreview() {
  DeleteAccountDialog(InProgress, {}, {})
}

@Preview
@Composable
private fun DeleteAccountDialogSuccessPreview() {
  DeleteAccountDialog(Success, {}, {})
}

@Preview
@Composable
private fun DeleteAccountDialogErrorPreview() {
  DeleteAccountDialog(Error, {}, {})
}
