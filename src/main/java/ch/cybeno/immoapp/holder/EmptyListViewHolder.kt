/*
 * Supplies the header, body, action text and image that the framework's empty-list view holder
 * shows when the favorites list is empty.
 */
package ch.cybeno.immoapp.holder

import android.view.View
import ch.cybeno.framework.adapter.viewholders.CybenoEmptyListViewHolder
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.viewmodels.FavoriteListModel

class EmptyListViewHolder(
    view: View,
    listener: CybenoEmptyListViewHolder.Listener,
) : CybenoEmptyListViewHolder(view, listener) {

    override fun getModel(data: Any): CybenoEmptyListModel {
        // Only FavoriteListModel.EmptyList is mapped; any other data throws a plain Exception, so
        // this holder must be bound only to that item.
        return when (data) {
            is FavoriteListModel.EmptyList -> CybenoEmptyListModel(
                R.string.favorites_no_favorites_header,
                R.string.favorites_no_favorites_body,
                R.string.favorites_no_favorites_action,
                R.drawable.ic_no_result
            )

            else -> throw Exception()
        }
    }
}
