/*
 * View holder for the result list's loader cell, with no fields of its own.
 */
package ch.cybeno.immoapp.feature.result_list.ui.adapter;

import android.view.View;

import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase;
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData;

public class LoadMoreViewHolder extends CybenoViewHolderBase<ResultListItemCellData.ActivityLoaderCellData> {

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The body is empty, so no view is updated and every bound loader item keeps its layout
     * exactly as inflated.
     */
    @Override
    public void bindData(ResultListItemCellData.ActivityLoaderCellData resultListItemCellData) {
    }
}
