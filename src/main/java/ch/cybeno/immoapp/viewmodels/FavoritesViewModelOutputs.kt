/*
 * Streams the favourites screen observes: the display list, loading state and errors, plus
 * requests to show search, deletion confirmation, the contact form and details.
 */
package ch.cybeno.immoapp.viewmodels

import ch.cybeno.framework.webservices.errors.MobileApiError

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

interface FavoritesViewModelOutputs {
    fun items(): Observable<List<FavoriteListModel>>
    fun isLoading(): Observable<Boolean>
    fun error(): Observable<MobileApiError>
    fun showSearchScreen(): Observable<Unit>
    fun askRemoveFavorite(): Observable<FavoriteListModel.FavoriteItem>
    fun showContactForm(): Observable<FavoriteListModel.FavoriteItem>
    fun showDetailsForItem(): Observable<FavoritesViewModel.ShowDetailScreenInformation>
}
