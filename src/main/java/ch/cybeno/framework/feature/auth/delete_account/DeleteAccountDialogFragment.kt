package ch.cybeno.framework.feature.auth.delete_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ch.cybeno.framework.helpers.saveParcelable
import ch.cybeno.framework.model.UiData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment() {

    private val viewModel: DeleteAccountViewModel by viewModels()

    private var uiData by saveParcelable<UiData>()

    companion object {
        // Fragments are recreated through the no-arg constructor, so data is set through the
        // delegate, not constructor parameters.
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
                // Collection pauses while the lifecycle is below STARTED.
                val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
                DeleteAccountDialog(
                    viewState = viewState,
                    dismissDialog = { dismissAllowingStateLoss() },
                    deleteAccount = { viewModel.deleteAccount(uiData) }
                )
            }
        }
    }
}
