/*
 * Fills an infobox row's texts from its InfoboxDetails and turns taps into listener callbacks. The
 * link label reports the infobox URL and the dismiss icon reports the infobox id. Both go through
 * the same onItemClicked call, told apart by the tag constants in the companion object. View and
 * position are passed as null and leadID as 0.
 */
package ch.cybeno.immoapp.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.adapter.models.ResultListItemCellData

class InfoboxViewHolder(
    itemView: View,
    private val listener: OnItemClickListener
    ): CybenoViewHolderBase<ResultListItemCellData.InfoboxCellData>(itemView){

    override fun bindData(
        data: ResultListItemCellData.InfoboxCellData,
    ) {
        view().findViewById<TextView>(R.id.title).text = data.infoboxDetails.title

        view().findViewById<TextView>(R.id.subTitle).text = data.infoboxDetails.subTitle

        view().findViewById<TextView>(R.id.description).text = data.infoboxDetails.description

        view().findViewById<TextView>(R.id.link).apply {

            text = data.infoboxDetails.urlDescription

            // Each bind sets a new listener that captures this data, so a recycled row reports the
            // infobox it was last bound to.
            setOnClickListener {
                listener.onItemClicked(
                    view = null,
                    bindingAdapterPos = null,
                    data = data.infoboxDetails.url,
                    leadID = 0,
                    TAG_CLICK_LINK
                )
            }
        }

        view().findViewById<ImageView>(R.id.dismissButton).apply {
            if (data.infoboxDetails.isDismissible) {
                visibility = View.VISIBLE

                setOnClickListener {
                    listener.onItemClicked(
                        view = null,
                        bindingAdapterPos = null,
                        data = data.infoboxDetails.id,
                        leadID = 0,
                        TAG_CLICK_DISMISS
                    )
                }
            } else {
                // Both branches set visibility, because a recycled row may still show the button
                // from an earlier bind.
                visibility = View.GONE
            }
        }

    }

    companion object {
        const val TAG_CLICK_LINK = "TAG_CLICK_LINK"
        const val TAG_CLICK_DISMISS = "TAG_CLICK_DISMISS"
    }
}
