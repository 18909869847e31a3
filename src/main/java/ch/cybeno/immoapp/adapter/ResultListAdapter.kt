/*
 * Shows search results in a RecyclerView by turning a list of AdBase objects into cell data: an
 * optional infobox first, then one cell per ad, then an optional load-more cell. Google banner ads
 * are requested at fixed intervals while that list is built, and each one is spliced into the live
 * cell list once it has loaded. setData appends to the shared ads list, rebuilds the cells and
 * lets DiffUtil work out the updates, while remove, clear and hideInfobox edit the cells directly
 * and notify. Holders that implement AdStateListener are registered with AdContactStateManager
 * while attached and unregistered when detached.
 */
package ch.cybeno.immoapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ch.cybeno.common.hf.helpers.SettingsHelper
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.common.hf.webservices.responseobjects.InfoboxDetails
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.framework.adapter.viewholders.EmptyViewHolder
import ch.cybeno.framework.managers.CybenoAdBannerManagerDelegate
import ch.cybeno.framework.managers.GoogleAdBannerManager
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.adapter.models.ResultListItemCellData
import ch.cybeno.immoapp.domain.contact.AdContactStateManager
import ch.cybeno.immoapp.domain.contact.AdStateListener
import ch.cybeno.immoapp.holder.GoogleAdBannerViewHolder
import ch.cybeno.immoapp.holder.InfoboxViewHolder
import ch.cybeno.immoapp.holder.LoadMoreViewHolder
import ch.cybeno.immoapp.holder.ResultViewHolder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

class ResultListAdapter(
    private val context: Context,
    private val ads: MutableList<AdBase>,
    private val listener: OnItemClickListener,
    private val adContactStateManager: AdContactStateManager
) : RecyclerView.Adapter<CybenoViewHolderBase<ResultListItemCellData>>(),
    CybenoAdBannerManagerDelegate {

    /**
     * Rows as displayed; getItemCount, getItemViewType and binding all read this list, and loaded
     * banners are inserted into it directly.
     */
    private val resultListDataSource: MutableList<ResultListItemCellData>
    /**
     * Read once at construction, so a later change to the setting has no effect on this adapter.
     */
    private val showMobileAdsResultList: Boolean
    /**
     * Null until setCustomTargeting is called, so banners requested from init are loaded without
     * targeting.
     */
    private var googleAdManagerTargetingInformation: Map<String, List<String>>? = null
    /**
     * Kept across setData calls so an unchanged infobox stays the same instance, which the diff
     * callback compares by identity.
     */
    private var infoboxCellData: ResultListItemCellData.InfoboxCellData? = null
    /**
     * Remembers which ad id each holder was registered for, so detach can still unregister when
     * the holder's position no longer resolves to a cell.
     */
    private val registeredAdIds = mutableMapOf<AdStateListener, Int>()


    init {
        resultListDataSource = mutableListOf()
        showMobileAdsResultList = SettingsHelper.showGoogleAdManagerMobileAdsResultList()
        // infoboxCellData is still null here, so the first list never has an infobox and no
        // load-more cell.
        resultListDataSource.addAll(getNewItemList(ads, false))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        layout: Int
    ): CybenoViewHolderBase<ResultListItemCellData> {
        // The view type is a layout resource id from getItemViewType, so it can be inflated as is.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(layout, viewGroup, false)
        @Suppress("UNCHECKED_CAST") // We know that we have passed the correct type T to the holder
        return viewHolder(layout, view) as CybenoViewHolderBase<ResultListItemCellData>
    }

    override fun onBindViewHolder(
        holder: CybenoViewHolderBase<ResultListItemCellData>,
        position: Int
    ) {
        val item = objectFromPosition(position) ?: return
        holder.bindData(item)
    }

    override fun onViewAttachedToWindow(holder: CybenoViewHolderBase<ResultListItemCellData>) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdStateListener) {
            // adapterPosition can be a position that getOrNull maps to null, for example after the
            // row was removed, and then nothing is registered.
            val data = objectFromPosition(holder.adapterPosition)

            if (data != null && data is ResultListItemCellData.CybenoAdCellData) {
                registeredAdIds[holder as AdStateListener] = data.adBase.getAdId().toInt()
                adContactStateManager.registerAdStateListener(
                    data.adBase.getAdId().toInt(),
                    holder as AdStateListener
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: CybenoViewHolderBase<ResultListItemCellData>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is AdStateListener) {
            val data = objectFromPosition(holder.adapterPosition)
            // Removed first so the map never keeps a stale holder, whichever branch below runs.
            val registeredAdId = registeredAdIds.remove(holder as AdStateListener)

            if (data != null && data is ResultListItemCellData.CybenoAdCellData) {
                adContactStateManager.unregisterAdStateListener(data.adBase.getAdId().toInt())
            } else if (registeredAdId != null) {
                adContactStateManager.unregisterAdStateListener(registeredAdId)
            }
        }
    }

    override fun getItemCount(): Int {
        return resultListDataSource.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each cell type maps to its layout id, and that id is what onCreateViewHolder receives.
        return when(val data = resultListDataSource[position]) {
            is ResultListItemCellData.CybenoAdCellData -> R.layout.holder_result_item
            is ResultListItemCellData.GoogleAdCellData -> R.layout.holder_google_ad
            is ResultListItemCellData.InfoboxCellData -> R.layout.holder_infobox
            is ResultListItemCellData.ActivityLoaderCellData -> R.layout.viewholder_load_more
        }
    }

    /**
     * Returns the same mutable list that setData, remove and clear modify, not a copy.
     */
    fun getData(): List<AdBase> {
        return ads
    }

    fun remove(item: AdBase) {
        // Only result cells are searched; the first one whose adBase equals the item is removed,
        // and nothing changes if none matches.
        val filterdList = resultListDataSource.filterIsInstance<ResultListItemCellData.CybenoAdCellData>()
        var foundItem: ResultListItemCellData.CybenoAdCellData? = null
        for (i in filterdList) {
            if (i.adBase == item) {
                foundItem = i
                break
            }
        }

        foundItem?.let {
            // The index is taken before removal so the notification names the row's old position.
            val index = resultListDataSource.indexOf(foundItem)
            resultListDataSource.remove(foundItem)
            ads.remove(item)
            notifyItemRemoved(index)
        }
    }

    fun clear() {
        // The size is read before clearing because notifyItemRangeRemoved needs the old count.
        val count = resultListDataSource.size
        resultListDataSource.clear()
        ads.clear()
        notifyItemRangeRemoved(0, count)
    }

    // -------------------------------------------------------
    // Data
    // -------------------------------------------------------

    fun setData(
        adBases: List<AdBase>?,
        canLoadMore: Boolean,
        infoboxDetails: InfoboxDetails?
    ) {
        infoboxDetails?.let {
            // A new cell is built only when the details differ, so equal details keep the old
            // instance and DiffUtil treats the infobox as unchanged.
            if (infoboxCellData == null || it != infoboxCellData!!.infoboxDetails) {
                infoboxCellData = ResultListItemCellData.InfoboxCellData(it)
            }
        } ?: run {
            infoboxCellData = null
        }

        // New ads are appended to those already held, as in paging; a null list throws here.
        ads.addAll(adBases!!)

        val newList = getNewItemList(ads, canLoadMore)
        // The diff must be computed before the clear below, because the callback holds this same
        // list object rather than a copy.
        val diffResult = DiffUtil.calculateDiff(ItemCellDiffCallback(resultListDataSource, newList))

        resultListDataSource.clear()
        resultListDataSource.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getNewItemList(
        ads: List<AdBase>,
        hasMoreItems: Boolean
    ): MutableList<ResultListItemCellData> {
        val newList = mutableListOf<ResultListItemCellData>()
        infoboxCellData?.let {
            newList.add(it)
        }


        // Each result cell carries its index in ads together with the ad itself.
        ads.indices.forEach { adIndex ->
            newList.add(
                ResultListItemCellData.CybenoAdCellData(
                    adIndex,
                    ads[adIndex]
                )
            )
        }

        // Banners are requested at positions 1, 21, 41 and so on while the position is below the
        // list size, with the infobox counted and the load-more cell not yet added; 45 cells give
        // requests for 1, 21 and 41.
        var i = AD_STARTING_POSITION
        while (showMobileAdsResultList && (i < newList.size)) {
            createNewBannerAd(i)

            i += AD_FREQUENCY
        }

        if (hasMoreItems) {
            newList.add(ResultListItemCellData.ActivityLoaderCellData)
        }
        return newList
    }

    // -------------------------------------------------------
    // Display a Google Ad Banner
    // -------------------------------------------------------

    private fun createNewBannerAd(index: Int) {
        // Every call creates a new manager with three allowed banner sizes and this adapter as its
        // delegate, passing the slot index along.
        val adGroupRefId = context.getString(R.string.google_ad_manager_ad_unit_id)
        GoogleAdBannerManager(
            context, adGroupRefId, index, arrayOf(
                AdSize(300, 250),
                AdSize(320, 160),
                AdSize(320, 416)
            )
        ).apply {
            this.setDelegate(this@ResultListAdapter)
            this.loadNewAdBanner(googleAdManagerTargetingInformation)
        }
    }

    // -------------------------------------------------------
    // Holders
    // -------------------------------------------------------

    /**
     * Creates the view holder for the passed layout id.
     */
    private fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<*> {
        return when (layout) {
            R.layout.holder_google_ad -> GoogleAdBannerViewHolder(
                view
            )
            R.layout.holder_infobox -> InfoboxViewHolder(
                view, listener)
            R.layout.holder_result_item -> ResultViewHolder(
                view, listener
            )
            R.layout.viewholder_load_more -> LoadMoreViewHolder(
                view
            )
            else -> EmptyViewHolder(view)
        }
    }

    /**
     * Returns the object from the passed position
     */
    private fun objectFromPosition(position: Int): ResultListItemCellData? {
        return resultListDataSource.getOrNull(position)
    }

    // -------------------------------------------------------
    // Get custom information
    // -------------------------------------------------------

    fun setCustomTargeting(googleAdManagerTargetingInformation: Map<String, List<String>>?) {
        // Only banners requested after this call use the new targeting; banners already loaded are
        // left as they are.
        this.googleAdManagerTargetingInformation = googleAdManagerTargetingInformation
    }

    companion object {
        /**
         * Both values are positions in the cell list that getNewItemList builds, not counts of
         * ads.
         */
        const val AD_FREQUENCY = 20 // every x result items
        const val AD_STARTING_POSITION = 1 // skip x results items
    }

    // -------------------------------------------------------
    // AdBannerManager
    // -------------------------------------------------------

    override fun didLoadAdBanner(index: Int, bannerView: AdManagerAdView) {
        // index is treated as a slot counted without banners; values past the end are dropped so
        // that subList below stays in range.
        if (index > resultListDataSource.size) {
            return
        }
        // Banners already inserted before the slot shift it to the right: with a banner at 1, a
        // banner for slot 21 finds one earlier banner and goes in at 22.
        val adCount = resultListDataSource.subList(0, index)
            .filterIsInstance<ResultListItemCellData.GoogleAdCellData>().size

        // Skips the insert if it would fall outside the list or if a banner already sits in the
        // target slot, which avoids doubles when the same slot loads again.
        if (index + adCount > resultListDataSource.size ||
            resultListDataSource.getOrNull(index+adCount) is ResultListItemCellData.GoogleAdCellData) {
            return
        }

        resultListDataSource.add(
            index+adCount,
            ResultListItemCellData.GoogleAdCellData(bannerView))
        notifyItemInserted(index+adCount)
    }

    /**
     * A failed banner leaves no cell, so its slot simply shows results.
     */
    override fun didFailToLoadAdBanner() {
    }

    fun hideInfobox() {
        infoboxCellData?.let {
            if (resultListDataSource.remove(it)) {
                // Position 0 is used because getNewItemList always places the infobox first.
                notifyItemRemoved(0)
            }
        }
        // Cleared even if the cell was not in the list, so the next setData rebuilds without it
        // unless new details arrive.
        this.infoboxCellData = null
    }

    /**
     * Compares the old and new cell lists for setData; banner cells never appear in a new list, so
     * old banners are dispatched as removals.
     */
    class ItemCellDiffCallback(
        private val oldList: List<ResultListItemCellData>,
        private val newList: List<ResultListItemCellData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldList[oldItemPosition]
            val newData = newList[newItemPosition]

            // google ad items are always the same
            if (oldData is ResultListItemCellData.GoogleAdCellData && newData is ResultListItemCellData.GoogleAdCellData) {
                return true
            }

            if (oldData is ResultListItemCellData.ActivityLoaderCellData && newData is ResultListItemCellData.ActivityLoaderCellData) {
                return true
            }

            if (oldData is ResultListItemCellData.CybenoAdCellData && newData is ResultListItemCellData.CybenoAdCellData) {
                // Result cells match by ad id, so a changed ad with the same id counts as the same
                // item.
                return oldData.adBase.getAdId() == newData.adBase.getAdId()
            }

            // Infobox cells match only when they are the same instance, which setData keeps for
            // unchanged details.
            return oldData === newData
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are judged by the same test as identity, so matching items are never
            // rebound because of changed fields.
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }
}
