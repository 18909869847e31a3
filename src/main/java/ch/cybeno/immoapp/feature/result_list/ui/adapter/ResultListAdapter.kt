/*
 * Holds the caller's ads list and a second list of cells that the RecyclerView actually shows: an
 * optional infobox, an optional sorting header, one cell per result and, when more can be loaded,
 * a loader. setData appends results to ads, rebuilds the cells through getNewItemList and diffs
 * old against new with ItemCellDiffCallback, so only changed rows are notified. While building, it
 * requests Google banners at fixed intervals; each one arrives later through didLoadAdBanner and
 * is inserted in place, shifted past banners already inserted. The attach and detach hooks
 * register visible result holders with AdContactStateManager by adId.
 */
package ch.cybeno.immoapp.feature.result_list.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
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
import ch.cybeno.immoapp.domain.contact.AdContactStateManager
import ch.cybeno.immoapp.domain.contact.AdStateListener
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData
import ch.cybeno.immoapp.holder.ResultViewHolder

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Negative, so it cannot collide with the layout resource ids that every other view type uses;
 * onCreateViewHolder checks for it before inflating.
 */
private const val SORTING_CELL_VIEW_TYPE = -1

class ResultListAdapter(
    private val context: Context,
    private val ads: MutableList<AdBase>,
    private val listener: OnItemClickListener,
    private val adContactStateManager: AdContactStateManager,
    private val showAddresses: Boolean,
    private val onSearchTypeClicked: () -> Unit,
    private val onChangeFiltersClick: () -> Unit,
) : RecyclerView.Adapter<CybenoViewHolderBase<ResultListItemCellData>>(),
    CybenoAdBannerManagerDelegate {
    /**
     * Stored by setCustomTargeting and passed to each banner request made afterwards; requests
     * made before it is set pass null.
     */
    private var googleAdManagerTargetingInformation: Map<String, List<String>>? = null
    /**
     * The cells the RecyclerView shows. Every position and view type comes from here, not from
     * ads, and banner cells exist only in this list.
     */
    private val resultListDataSource: MutableList<ResultListItemCellData> = mutableListOf()
    /**
     * Read once at construction, so the setting is fixed for the life of this adapter.
     */
    private val showMobileAdsResultList: Boolean = SettingsHelper.showGoogleAdManagerMobileAdsResultList()
    private var infoboxCellData: ResultListItemCellData.InfoboxCellData? = null
    /**
     * Remembers the adId each attached holder was registered under, so detach can still unregister
     * it after its row has changed or gone.
     */
    private val registeredAdIds = mutableMapOf<AdStateListener, Int>()

    init {
        // In this first build sorting and infoboxCellData are still null and canLoadMore is false,
        // so the list holds only result cells, though banners may already be requested.
        resultListDataSource.addAll(getNewItemList(ads, false))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, layout: Int): CybenoViewHolderBase<ResultListItemCellData> {
        // The header is drawn in Compose on a fresh ComposeView, because its view type is not a
        // layout id that could be inflated.
        if (layout == SORTING_CELL_VIEW_TYPE) {
            val composeView = ComposeView(viewGroup.context)
            return SortingViewHolder(
                itemView = composeView,
                onChangeFiltersClick = onChangeFiltersClick,
                onSearchTypeClick = onSearchTypeClicked
            ) as CybenoViewHolderBase<ResultListItemCellData>
        }
        // Every other view type is a layout resource id, so it can be inflated directly and then
        // matched to a holder in viewHolder.
        val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return this.viewHolder(layout, view) as CybenoViewHolderBase<ResultListItemCellData>
    }

    override fun onBindViewHolder(holder: CybenoViewHolderBase<ResultListItemCellData>, position: Int) {
        // A position outside the list leaves the holder unbound instead of throwing.
        val resultListItem = objectFromPosition(position) ?: return
        holder.bindData(resultListItem)
    }

    override fun getItemCount(): Int {
        return resultListDataSource.size
    }

    /**
     * Returns the layout id itself as the view type. The when covers every cell type with no else
     * branch.
     */
    override fun getItemViewType(position: Int): Int = when (resultListDataSource[position]) {
        is ResultListItemCellData.SortingCellData -> SORTING_CELL_VIEW_TYPE
        is ResultListItemCellData.GoogleAdCellData -> R.layout.holder_google_ad
        is ResultListItemCellData.CybenoAdCellData -> R.layout.holder_result_item
        is ResultListItemCellData.InfoboxCellData -> R.layout.holder_infobox
        is ResultListItemCellData.ActivityLoaderCellData -> R.layout.viewholder_load_more
    }

    /**
     * Only a header already in the list is replaced or removed in place. If none is present, the
     * value is only stored and appears at the next rebuild in setData, and only when there are
     * results.
     */
    var sorting: ResultListItemCellData.SortingCellData? = null
        set(value) {
            field = value
            resultListDataSource.indexOfFirst { it is ResultListItemCellData.SortingCellData }
                .takeIf { it != -1 }
                ?.let { index ->
                    if (value != null) {
                        resultListDataSource[index] = value
                        notifyItemChanged(index)
                    } else {
                        resultListDataSource.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
        }

    /**
     * Returns the same list object that setData appends to and clear empties, not a snapshot.
     */
    val data: List<AdBase>
        get() = ads

    /**
     * Finds the result cell wrapping an equal item, so header, infobox and banner cells are left
     * alone; nothing happens when no cell matches.
     */
    fun remove(item: AdBase) {
        resultListDataSource.filterIsInstance(ResultListItemCellData.CybenoAdCellData::class.java)
            .find { it.adBase == item }
            ?.let {
                // Taken before removal, because it is the position to report to the RecyclerView.
                val index = resultListDataSource.indexOf(it)
                resultListDataSource.remove(it)
                ads.remove(item)
                notifyItemRemoved(index)
            }
    }

    /**
     * Also empties the caller's ads list. The count is read first, so the removed range covers
     * every former row, including banners.
     */
    fun clear() {
        val count = resultListDataSource.size
        resultListDataSource.clear()
        ads.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * Results are appended to ads, not swapped in, so each call adds a page; adBases must be
     * non-null, since the !! below throws otherwise.
     */
    fun setData(adBases: List<AdBase>?, canLoadMore: Boolean, infoboxDetails: InfoboxDetails?) {
        if (infoboxDetails != null) {
            // A new cell is made only when the details differ, so unchanged details keep the same
            // cell and the diff sees it as equal.
            if (infoboxCellData == null || infoboxDetails != infoboxCellData?.infoboxDetails) {
                infoboxCellData = ResultListItemCellData.InfoboxCellData(infoboxDetails)
            }
        } else {
            infoboxCellData = null
        }
        ads.addAll(adBases!!)
        // The rebuilt list never contains banner cells, so the diff removes any already inserted.
        // The banner requests made during the rebuild add them again as they load.
        val newObjects = getNewItemList(ads, canLoadMore)
        // The diff compares the current list with the new one before the swap, and the updates are
        // dispatched only after the contents are replaced, so notifications match what the holders
        // will read.
        val diffCallback = ItemCellDiffCallback(resultListDataSource, newObjects)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        resultListDataSource.clear()
        resultListDataSource.addAll(newObjects)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Builds cells in a fixed order: infobox, header (only with results), one cell per result
     * carrying its index in newObjects, and then the loader.
     */
    private fun getNewItemList(
        newObjects: List<AdBase>,
        hasMoreToLoad: Boolean,
    ): MutableList<ResultListItemCellData> {
        val finishedList = mutableListOf<ResultListItemCellData>()

        infoboxCellData?.let { finishedList.add(it) }

        sorting?.takeIf { newObjects.isNotEmpty() }?.let { finishedList.add(it) }

        newObjects.indices.forEach { index ->
            finishedList.add(
                ResultListItemCellData.CybenoAdCellData(index, newObjects[index])
            )
        }

        // The position right after the first result cell. With infobox and header, the first
        // result is at 2, so banners are requested for 3, 23, 43 and so on while below the list
        // size. With no results, -1 plus 1 gives 0.
        var firstAdIndex = finishedList
            .indexOfFirst { it is ResultListItemCellData.CybenoAdCellData }
            .plus(1)

        // Request a banner ad for every specified interval of the result list
        while (showMobileAdsResultList && firstAdIndex < finishedList.size) {
            createNewBannerAd(firstAdIndex)
            firstAdIndex += AD_FREQUENCY
        }

        // The loader is added after the banner loop, so it does not count toward the size that
        // limits banner positions.
        if (hasMoreToLoad) {
            finishedList.add(ResultListItemCellData.ActivityLoaderCellData)
        }
        return finishedList
    }

    /**
     * Each call builds its own manager with this adapter as delegate and hands it the index, which
     * comes back in didLoadAdBanner; three sizes are offered.
     */
    private fun createNewBannerAd(index: Int) {
        val ctx: Context = context
        val adUnitResId = R.string.google_ad_manager_ad_unit_id
        GoogleAdBannerManager(
            ctx,
            ctx.getString(adUnitResId),
            index,
            AdSize(300, 250), AdSize(320, 160), AdSize(320, 416)
        )
            .also { it.setDelegate(this) }
            .loadNewAdBanner(googleAdManagerTargetingInformation)
    }

    /**
     * No placeholder cell is reserved for a request, so a failed banner leaves no gap to clean up.
     */
    override fun didFailToLoadAdBanner() {}

    /**
     * Maps each layout id to its holder. The holder_result_item root is cast to ComposeView, so
     * that layout's root must be one; unknown ids get an EmptyViewHolder.
     */
    private fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<*> = when (layout) {
        R.layout.holder_result_item -> ResultViewHolder(
            composeView = view as ComposeView,
            showSeenIndicator = true,
            showAddress = showAddresses,
            listener = listener,
        )

        R.layout.holder_google_ad -> GoogleAdBannerViewHolder(view)

        R.layout.viewholder_load_more -> LoadMoreViewHolder(view)

        R.layout.holder_infobox -> InfoboxViewHolder(
            listener = listener,
            itemView = view,
        )

        else -> EmptyViewHolder<ResultListItemCellData>(view)
    }

    /**
     * Yields null for NO_POSITION (-1) and for any index past the end, instead of throwing.
     */
    private fun objectFromPosition(position: Int): ResultListItemCellData? = resultListDataSource.getOrNull(position)

    /**
     * Affects only banner requests made after this call; banners already requested keep their
     * targeting.
     */
    fun setCustomTargeting(googleAdManagerTargetingInformation: Map<String, List<String>>?) {
        this.googleAdManagerTargetingInformation = googleAdManagerTargetingInformation
    }

    companion object {
        /**
         * Rows between requested banners, counted in the list before any banner is inserted.
         */
        const val AD_FREQUENCY = 20
    }

    /**
     * The index is a position in the banner-free list, so each banner already before it shifts it
     * by one. With banners requested at 3 and 23 and the one at 3 already inserted, subList(0, 23)
     * holds one banner, and the second banner goes to 24.
     */
    override fun didLoadAdBanner(index: Int, bannerView: AdManagerAdView) {
        if (index > resultListDataSource.size) return
        val bannersBeforeIndex =
            resultListDataSource.subList(0, index).filterIsInstance(ResultListItemCellData.GoogleAdCellData::class.java).size
        val insertIndex = index + bannersBeforeIndex
        // Skip if this position no longer exists or a banner is already at it
        if (insertIndex >= resultListDataSource.size ||
            resultListDataSource[insertIndex] is ResultListItemCellData.GoogleAdCellData
        ) return

        resultListDataSource.add(insertIndex, ResultListItemCellData.GoogleAdCellData(bannerView))
        notifyItemInserted(insertIndex)
    }

    class ItemCellDiffCallback(
        private val oldList: List<ResultListItemCellData>,
        private val newList: List<ResultListItemCellData>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Any two banners match and any two loaders match, so they are moved rather than rebound.
         * Results match by adId, and infobox and header cells match by equality.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is ResultListItemCellData.GoogleAdCellData && newItem is ResultListItemCellData.GoogleAdCellData -> true
                oldItem is ResultListItemCellData.ActivityLoaderCellData && newItem is ResultListItemCellData.ActivityLoaderCellData -> true
                oldItem is ResultListItemCellData.CybenoAdCellData && newItem is ResultListItemCellData.CybenoAdCellData -> {
                    oldItem.adBase.adId == newItem.adBase.adId
                }

                else -> oldItem == newItem
            }
        }

        /**
         * Contents count as equal whenever identity does, so a result cell with the same adId is
         * never reported as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }

    /**
     * Notifies position 0 because getNewItemList always puts the infobox first. Setting the field
     * to null keeps it out of later rebuilds until setData receives details again.
     */
    fun hideInfobox() {
        infoboxCellData?.let { if (resultListDataSource.remove(it)) notifyItemRemoved(0) }
        infoboxCellData = null
    }

    /**
     * Only holders implementing AdStateListener that show a result cell are registered, keyed by
     * that result's adId and unregistered on detach, also when the row has been removed by then.
     */
    override fun onViewAttachedToWindow(holder: CybenoViewHolderBase<ResultListItemCellData>) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdStateListener) {
            // adapterPosition can be NO_POSITION here, and objectFromPosition then returns null,
            // so nothing is registered.
            val item = objectFromPosition(holder.adapterPosition)
            if (item is ResultListItemCellData.CybenoAdCellData) {
                registeredAdIds[holder] = item.adBase.adId
                adContactStateManager.registerAdStateListener(item.adBase.adId, holder)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: CybenoViewHolderBase<ResultListItemCellData>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is AdStateListener) {
            val item = objectFromPosition(holder.adapterPosition)
            val registeredAdId = registeredAdIds.remove(holder)
            if (item is ResultListItemCellData.CybenoAdCellData) {
                // The current cell's adId is preferred; the stored one is used only when the row
                // no longer holds a result.
                adContactStateManager.unregisterAdStateListener(item.adBase.adId)
            } else if (registeredAdId != null) {
                adContactStateManager.unregisterAdStateListener(registeredAdId)
            }
        }
    }
}
