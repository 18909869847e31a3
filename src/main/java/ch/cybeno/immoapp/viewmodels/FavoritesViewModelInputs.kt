/*
 * Events the favourites screen sends to the view model, including empty-list actions and item
 * clicks through the inherited listeners.
 */
package ch.cybeno.immoapp.viewmodels

import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.framework.adapter.viewholders.CybenoEmptyListViewHolder

interface FavoritesViewModelInputs : CybenoEmptyListViewHolder.Listener, OnItemClickListener {
    fun onResume()
    fun confirmRemoveFavorite(favItem: FavoriteListModel.FavoriteItem)
    fun didPullToRefresh()
}
