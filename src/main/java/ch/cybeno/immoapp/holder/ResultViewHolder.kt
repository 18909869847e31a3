package ch.cybeno.immoapp.holder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import ch.cybeno.common.hf.managers.FavoriteManager
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.domain.contact.AdStateListener
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData
import ch.cybeno.immoapp.viewmodels.FavoriteListModel

class ResultViewHolder(
    composeView: ComposeView,
    val showSeenIndicator: Boolean,
    val showAddress: Boolean,
    val listener: OnItemClickListener
) : AdStateListener, CybenoViewHolderBase<Any>(composeView) {

    companion object {
        const val TAG = "ResultViewHolder"
        const val TAG_CLICK_OPEN_LOCATION = "TAG_CLICK_OPEN_LOCATION"
        const val TAG_ONE_CLICK_FAV_ICON_ADD = "TAG_ONE_CLICK_FAV_ICON_ADD"
        const val TAG_ONE_CLICK_FAV_ICON_DELETE = "TAG_ONE_CLICK_FAV_ICON_DELETE"
        const val TAG_CLICK_CONTACT_ADVERTISER = "TAG_CLICK_CONTACT_ADVERTISER"
    }

    /**
     * Starts as loading, so the card shows its loading state until onAdStateUpdate reports false.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(true)
    private val adState: MutableState<AdBase?> = mutableStateOf(null)
    /**
     * Stays -1 until bindData runs, so clicks before binding report position -1.
     */
    private val position = mutableIntStateOf(-1)

    init {
        // Content is set once per holder; bindData only swaps state values, which recomposes the
        // same card.
        composeView.setContent {
            ListingCard(
                ad = adState.value,
                isLoading = loadingState.value,
                showSeenIndicator = showSeenIndicator,
                showAddress = showAddress,
                onCardClick = ::onCardClick,
                onLocationClick = ::onLocationClick,
                onToggleLocationClick = ::onToggleLocationClick,
                onContactClick = ::onContactClick
            )
        }
    }

    private fun onCardClick() {
        listener.onItemClicked(null, itemView, adState.value, position.intValue, TAG)
    }

    private fun onLocationClick() {
        listener.onItemClicked(
            null, itemView, adState.value, position.intValue, TAG_CLICK_OPEN_LOCATION
        )
    }

    private fun onToggleLocationClick() {
        // Does nothing while no ad is bound, whereas the other click handlers forward a null ad.
        adState.value?.let { ad ->
            val pos = position.intValue
            val isFav = FavoriteManager.getInstance().isFavorite(ad.adId.toInt())
            // The tag follows the ad's current favorite state, so the listener removes an existing
            // favorite and adds a missing one.
            val tag = if (isFav) TAG_ONE_CLICK_FAV_ICON_DELETE else TAG_ONE_CLICK_FAV_ICON_ADD
            listener.onItemClicked(null, itemView, ad, pos, tag)
        }
    }

    private fun onContactClick() {
        listener.onItemClicked(
            null, itemView, adState.value, position.intValue, TAG_CLICK_CONTACT_ADVERTISER
        )
    }

    override fun bindData(data: Any) {
        // Any other data type is ignored, leaving the previously bound ad and position in place.
        when (data) {
            is ResultListItemCellData.CybenoAdCellData -> {
                adState.value = data.adBase
                position.intValue = data.index
            }
            is FavoriteListModel.FavoriteItem -> {
                adState.value = data.adBase
                position.intValue = data.position
            }
        }
    }

    override fun onAdStateUpdate(isLoading: Boolean) {
        loadingState.value = isLoading
    }
}
