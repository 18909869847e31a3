package ch.cybeno.immoapp.feature.result_list.ui.adapter

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData

class SortingViewHolder(
    itemView: ComposeView,
    private val onSearchTypeClick: () -> Unit,
    private val onChangeFiltersClick: () -> Unit,
) : CybenoViewHolderBase<ResultListItemCellData.SortingCellData>(itemView) {

    /**
     * Stays null until the first bind, and until then the cell renders nothing.
     */
    private val dataState = mutableStateOf<ResultListItemCellData.SortingCellData?>(null)

    init {
        // Content is set once per holder. Later binds only change dataState, which recomposes the
        // cell.
        itemView.setContent {
            dataState.value?.let { SortingCell(it, onSearchTypeClick, onChangeFiltersClick) }
        }
    }

    override fun bindData(data: ResultListItemCellData.SortingCellData) {
        dataState.value = data
    }
}
