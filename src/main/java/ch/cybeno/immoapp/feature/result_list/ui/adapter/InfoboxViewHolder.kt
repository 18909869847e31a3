/*
 * Puts an infobox's title, subtitle, description and link text into the row's views and forwards
 * taps to the shared OnItemClickListener. A link tap passes the infobox URL with TAG_CLICK_LINK,
 * and a dismiss tap passes the infobox id with TAG_CLICK_DISMISS. In both calls the first two
 * arguments are null and the position is 0, so the listener can tell the two taps apart only by
 * the last string.
 */
package ch.cybeno.immoapp.feature.result_list.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData

class InfoboxViewHolder(
    itemView: View,
    private val listener: OnItemClickListener,
) : CybenoViewHolderBase<ResultListItemCellData.InfoboxCellData>(itemView) {

    override fun bindData(data: ResultListItemCellData.InfoboxCellData) {
        view().findViewById<TextView>(R.id.title)
            .text = data.infoboxDetails.title

        view().findViewById<TextView>(R.id.subTitle)
            .text = data.infoboxDetails.subTitle

        view().findViewById<TextView>(R.id.description)
            .text = data.infoboxDetails.description

        view().findViewById<TextView>(R.id.link).let { view ->
            view.text = data.infoboxDetails.urlDescription
            view.setOnClickListener {
                listener.onItemClicked(null, null, data.infoboxDetails.url, 0, TAG_CLICK_LINK)
            }
        }

        // A recycled row may earlier have shown a dismissible infobox, so visibility is set in
        // both branches rather than only when the button is shown.
        view().findViewById<ImageView>(R.id.dismissButton).let { view ->
            if (data.infoboxDetails.isDismissible) {
                view.visibility = View.VISIBLE
                view.setOnClickListener {
                    listener.onItemClicked(null, null, data.infoboxDetails.id, 0, TAG_CLICK_DISMISS)
                }
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                view.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Compared by the listener to separate a link tap from a dismiss tap, since every other
         * argument of the callback carries no position.
         */
        const val TAG_CLICK_LINK = "TAG_CLICK_LINK"
        const val TAG_CLICK_DISMISS = "TAG_CLICK_DISMISS"
    }
}
