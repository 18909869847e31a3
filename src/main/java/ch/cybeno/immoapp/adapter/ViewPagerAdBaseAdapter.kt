/*
 * Pages through a fixed list of ads, showing each one as a result row with the seen indicator and
 * without the address. Each page registers its holder for contact state changes of its ad when it
 * is created and unregisters when it is destroyed. This way only the pages the pager currently
 * keeps are listening.
 */
package ch.cybeno.immoapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager.widget.PagerAdapter
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.domain.contact.AdContactStateManager
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData
import ch.cybeno.immoapp.holder.ResultViewHolder

class ViewPagerAdBaseAdapter(
    private val context: Context,
    private val adBases: List<AdBase>,
    private val onItemClickListener: OnItemClickListener,
    private val adContactStateManager: AdContactStateManager,
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is bound first and then added to the pager by
        // hand below.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.holder_result_item, collection, false)
        val viewHolder =
            ResultViewHolder(layout as ComposeView, showSeenIndicator = true, showAddress = false, onItemClickListener)
        viewHolder.bindData(
            ResultListItemCellData.CybenoAdCellData(
                position,
                adBases[position]
            )
        )
        collection.addView(layout)
        adContactStateManager.registerAdStateListener(
            listingId = adBases[position].adId,
            adStateListener = viewHolder
        )
        // The page view itself serves as the key object, which isViewFromObject compares by
        // identity.
        return layout
    }

    override fun getCount(): Int {
        return adBases.size
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The ad is looked up by position in the same fixed list, so the position must still be
        // within adBases.
        adContactStateManager.unregisterAdStateListener(
            listingId = adBases[position].adId
        )
        collection.removeView(view as View)
    }

    /**
     * Because every page counts as changed, notifyDataSetChanged destroys and re-creates each kept
     * page, repeating the unregister and register steps.
     */
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE should be returned here to notify the Adapter that something has changed
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
