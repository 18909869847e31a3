/*
 * Lists favorite ads, showing a result row per favorite or an empty-list row when there are none.
 * It keeps each visible favorite row subscribed to contact state changes for its ad. Rows register
 * with AdContactStateManager when attached to the window and unregister when detached, keyed by ad
 * id. A diff callback decides which rows are moved and which are rebound when a new list is
 * submitted.
 */
package ch.cybeno.immoapp.adapter

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import ch.cybeno.framework.adapter.CybenoListAdapter
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.domain.contact.AdContactStateManager
import ch.cybeno.immoapp.domain.contact.AdStateListener
import ch.cybeno.immoapp.holder.EmptyListViewHolder
import ch.cybeno.immoapp.holder.ResultViewHolder
import ch.cybeno.immoapp.viewmodels.FavoriteListModel
import ch.cybeno.immoapp.viewmodels.FavoritesViewModelInputs

class FavoritesAdapter(
    private val inputs: FavoritesViewModelInputs,
    private val adContactStateManager: AdContactStateManager,
) : CybenoListAdapter<Any>(FavoritesDiffItemCallback()) {

    override fun layout(position: Int): Int {
        // Only the two list model types are allowed, and any other item, or a position outside
        // currentList, throws.
        return when (currentList.getOrNull(position)) {
            is FavoriteListModel.FavoriteItem -> R.layout.holder_result_item
            is FavoriteListModel.EmptyList -> R.layout.item_empty_list_screen
            else -> throw Exception()
        }
    }

    override fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<Any> {
        return when (layout) {
            // Any layout other than the result row gets the empty-list holder.
            R.layout.holder_result_item -> ResultViewHolder(view as ComposeView, showSeenIndicator = false, showAddress = true, inputs)
            else -> EmptyListViewHolder(view, inputs)
        }
    }

    override fun onViewAttachedToWindow(holder: CybenoViewHolderBase<Any>) {
        super.onViewAttachedToWindow(holder)
        val item = objectFromPosition(holder.adapterPosition)
        // Only favorite rows whose holder implements AdStateListener are registered, so the
        // empty-list row is skipped.
        if (item is FavoriteListModel.FavoriteItem && holder is AdStateListener) {
            adContactStateManager.registerAdStateListener(
                listingId = item.adBase.adId,
                adStateListener = holder
            )
        }
    }

    override fun onViewDetachedFromWindow(holder: CybenoViewHolderBase<Any>) {
        super.onViewDetachedFromWindow(holder)
        val item = objectFromPosition(holder.adapterPosition)
        if (item is FavoriteListModel.FavoriteItem && holder is AdStateListener) {
            // Unregistering passes only the ad id, not the holder.
            adContactStateManager.unregisterAdStateListener(item.adBase.adId)
        }
    }

    private class FavoritesDiffItemCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Only two favorites with the same ad id match. The empty-list item never matches
         * anything, so it is replaced rather than rebound.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is FavoriteListModel.FavoriteItem && newItem is FavoriteListModel.FavoriteItem &&
                    oldItem.adBase.adId == newItem.adBase.adId
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Each read from the store brings new ad objects, so a favorite is rebound unless it
            // keeps both its position and its ad object. Any mixed pair counts as unchanged.
            return oldItem !is FavoriteListModel.FavoriteItem || newItem !is FavoriteListModel.FavoriteItem ||
                    oldItem.position == newItem.position && oldItem.adBase === newItem.adBase
        }
    }
}
