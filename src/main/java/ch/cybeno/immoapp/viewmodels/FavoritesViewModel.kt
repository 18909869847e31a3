/*
 * Drives the favourites screen: input methods push events into private PublishSubjects, the init
 * block chains them, and the outputs expose the results as Observables. Every rebuild of the shown
 * list reads the stored favourites through newFavoritesAvailable. The resulting items stream feeds
 * both the UI and impression tracking. A resume shows the stored list first, then synchronizes and
 * rebuilds again on success. Taps are routed by a string tag to delete confirmation, the contact
 * form or detail navigation.
 */
package ch.cybeno.immoapp.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.view.View
import android.view.ViewGroup

import ch.cybeno.common.hf.managers.FavoriteManager
import ch.cybeno.common.hf.managers.UserManager
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.framework.utils.GenericResult
import ch.cybeno.framework.viewmodels.BaseViewModel
import ch.cybeno.framework.webservices.errors.MobileApiError
import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.ProductClickEventModel
import ch.cybeno.tracking.models.ProductImpressionEventModel
import ch.cybeno.tracking.models.ScreenViewEventModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

@HiltViewModel
class FavoritesViewModel @Inject constructor (
    private val favoriteManager: FavoriteManager,
    private val trackingManager: TrackingManager,
    private val trackingHelper: TrackingHelper,
    private val userManager: UserManager,
) : BaseViewModel(), FavoritesViewModelInputs, FavoritesViewModelOutputs {

    /**
     * The same instance is exposed through its two interfaces, so callers can keep pushing events
     * apart from observing results.
     */
    val inputs: FavoritesViewModelInputs = this
    val outputs: FavoritesViewModelOutputs = this

    // Inputs
    private val onResume = PublishSubject.create<Unit>()
    /**
     * Triggers a synchronization with the server; it is emitted on resume and on pull to refresh.
     */
    private val reloadFavorites = PublishSubject.create<Unit>()
    /**
     * Signals that the stored favourites may have changed, so the displayed list should be rebuilt
     * from favoriteManager.
     */
    private val newFavoritesAvailable = PublishSubject.create<Unit>()

    /**
     * Latest display list; it is also the source for detail navigation and impression tracking.
     */
    private val items = PublishSubject.create<List<FavoriteListModel>>()
    private val isLoading = PublishSubject.create<Boolean>()
    private val error = PublishSubject.create<MobileApiError>()
    private val showSearch = PublishSubject.create<Unit>()
    private val showDetails = PublishSubject.create<ShowDetailScreenInformation>()
    private val getDetailScreenInformation = PublishSubject.create<Int>()
    private val askRemoveFavorite = PublishSubject.create<FavoriteListModel.FavoriteItem>()
    private val removeFavorite = PublishSubject.create<FavoriteListModel.FavoriteItem>()
    private val showContactForm = PublishSubject.create<FavoriteListModel.FavoriteItem>()

    init {
        onResume.doOnNext {
            trackingManager.sendEvent(ScreenViewEventModel(
                screenClass = "/immobilien/favourites",
                screenName = "property market | favourites page",
                pageName = "favourites page",
                extras = trackingHelper.getScreenViewProperties()))
        }.disposableSubscribe {
            // The stored list is shown right away, before the synchronization below finishes and
            // triggers another rebuild.
            newFavoritesAvailable.onNext(Unit)
            reloadFavorites.onNext(Unit)
        }

        // flatMapSingle subscribes to each synchronization as soon as it is requested, so
        // overlapping refreshes run side by side; the loading flag is raised when each one starts.
        reloadFavorites.flatMapSingle {
            favoriteManager.synchronizeFavorites(userManager.isSyncFav())
                .doOnSubscribe { isLoading.onNext(true) }
                .doOnSuccess { isLoading.onNext(false) }
        }.disposableSubscribe {
            // Any result other than Success is reported as a connection error, whatever its cause.
            if (it is GenericResult.Success) {
                newFavoritesAvailable.onNext(Unit)
            } else {
                error.onNext(MobileApiError.InternetConnectionError)
            }
        }

        // withLatestFrom drops a position that arrives before items has emitted anything. The
        // EmptyList placeholder is filtered out, so with items [A, B] and a tap at position 1 the
        // screen receives [A.adId, B.adId] and index 1.
        getDetailScreenInformation.withLatestFrom(items, BiFunction { position: Int, favList: List<FavoriteListModel> ->
            val adIds = favList.filterIsInstance<FavoriteListModel.FavoriteItem>()
                .map { it.adBase.adId }
            ShowDetailScreenInformation(ArrayList(adIds), position)
        }).disposableSubscribe {
            showDetails.onNext(it)
        }

        removeFavorite.disposableSubscribe { item ->
            favoriteManager.delete(item.adBase.adId, false, null)
            newFavoritesAvailable.onNext(Unit)
        }

        // An empty store yields a one-element list holding the EmptyList placeholder; otherwise
        // each favourite becomes an item carrying its index in stored order. distinctUntilChanged
        // then skips a list that equals the previous one, so a sync that changes nothing does not
        // re-emit.
        newFavoritesAvailable.map {
            favoriteManager.findAllForFavDisplayWithOrder().run {
                if (this.isEmpty()) {
                    return@map listOf(FavoriteListModel.EmptyList)
                }
                mapIndexed { index, fav -> FavoriteListModel.FavoriteItem(fav.ad, index) }
            }
        }
            .distinctUntilChanged()
            .disposableSubscribe {
                items.onNext(it)
            }

        // Tracking
        items
            .map { it -> it.filterIsInstance<FavoriteListModel.FavoriteItem>().map { it.adBase } }
            .map { trackingHelper.getProductImpressionItems(it, 1) }
            .filter { it.isNotEmpty() }
            .disposableSubscribe {
                // Reports impressions for the favourite ads in the list; the filter above stops a
                // placeholder-only list from producing an event.
                trackingManager.sendEvent(ProductImpressionEventModel(
                    screenClass = "/immobilien/favourites",
                    screenName = "property market | favourites page",
                    pageName = "favourites page",
                    listName = "property market - favorites",
                    impressions = it))
            }
    }

    override fun onResume() {
        onResume.onNext(Unit)
    }

    override fun didPullToRefresh() {
        reloadFavorites.onNext(Unit)
    }

    override fun confirmRemoveFavorite(favItem: FavoriteListModel.FavoriteItem) {
        removeFavorite.onNext(favItem)
    }

    override fun didPressEmptyListActionButton(model: Any) {
        showSearch.onNext(Unit)
    }

    override fun onItemClicked(parent: ViewGroup?, view: View?, item: Any?, position: Int, type: Any?) {
        // Clicks without an AdBase item or a String tag are ignored, as are tags not listed below.
        val ad = item as? AdBase ?: return
        val tag = type as? String ?: return
        val favItem = FavoriteListModel.FavoriteItem(ad, position)
        when (tag) {
            "TAG_ONE_CLICK_FAV_ICON_DELETE" -> {
                // Deletion waits until the UI confirms through confirmRemoveFavorite.
                askRemoveFavorite.onNext(favItem)
            }
            "TAG_CLICK_CONTACT_ADVERTISER" -> {
                trackingManager.sendEvent(ProductClickEventModel(
                    screenClass = "/immobilien/favourites",
                    screenName = "property market | favourites page",
                    pageName = "favourites page",
                    listName = "property market - favorites",
                    itemData = trackingHelper.getProductClickItem(ad)))
                showContactForm.onNext(favItem)
            }
            "ResultViewHolder" -> {
                trackingManager.sendEvent(ProductClickEventModel(
                    screenClass = "/immobilien/favourites",
                    screenName = "property market | favourites page",
                    pageName = "favourites page",
                    listName = "property market - favorites",
                    itemData = trackingHelper.getProductClickItem(ad)))
                // The position is resolved against the latest items in init.
                getDetailScreenInformation.onNext(position)
            }
        }
    }

    /**
     * Each output casts its subject to Observable, exposing only the observing type.
     */
    override fun items() = items as Observable<List<FavoriteListModel>>

    override fun isLoading() = isLoading as Observable<Boolean>

    override fun error() = error as Observable<MobileApiError>

    override fun showSearchScreen() = showSearch as Observable<Unit>

    override fun askRemoveFavorite() = askRemoveFavorite as Observable<FavoriteListModel.FavoriteItem>

    override fun showContactForm() = showContactForm as Observable<FavoriteListModel.FavoriteItem>

    override fun showDetailsForItem() = showDetails as Observable<ShowDetailScreenInformation>

    /**
     * Holds the ids of all favourite ads in display order, plus the tapped index within them.
     */
    class ShowDetailScreenInformation(val adIdList: ArrayList<Int>, val adPositionInList: Int)
}
