/*
 * Represents the rows of a favorites list: an ad with its position, or a single empty-list marker.
 */
package ch.cybeno.immoapp.viewmodels

import ch.cybeno.common.hf.webservices.responseobjects.AdBase

sealed class FavoriteListModel {
    class FavoriteItem(val adBase: AdBase, val position: Int) : FavoriteListModel() {
        override fun equals(other: Any?): Boolean {
            if (other !is FavoriteItem)
                return super.equals(other)

            // Items match on ad id and position alone; any other object is compared by the default
            // equals.
            return adBase.adId == other.adBase.adId && position == other.position
        }
    }

    object EmptyList : FavoriteListModel()
}
