package ch.cybeno.immoapp.feature.result_list.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import ch.cybeno.immoapp.feature.result_list.ui.ResultViewModel

class ResultSortDialogFragment: DialogFragment() {
    /**
     * Shared with the hosting activity, so the selected sort type outlives this dialog.
     */
    private val viewModel: ResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Dismissing with state loss allowed avoids an IllegalStateException if sorting
            // completes after the host has saved its state.
            ResultSort(
                sortType = viewModel.sortType,
                onSortTypeChanged = viewModel::onSelectSortTypeClicked,
                onSortCompleted = ::dismissAllowingStateLoss,
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Keep the background behind the dialog undimmed
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    companion object {
        fun newInstance(): ResultSortDialogFragment {
            return ResultSortDialogFragment()
        }
    }
}
