package ch.cybeno.common.hf.managers;

import android.content.Context;
import android.content.SharedPreferences;

import ch.cybeno.common.hf.databaseutil.FavoriteDao;
import ch.cybeno.common.hf.events.FavEvent;
import ch.cybeno.common.hf.events.FavoritesSynchronizedEvent;
import ch.cybeno.common.hf.webservices.FavoritesWebService;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteBase;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteListResponseType;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteListSynchronizationType;
import ch.cybeno.common.hf.webservices.requestobjects.SynchronizeFavoriteListRequest;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.webservices.responseobjects.Favorite;
import ch.cybeno.common.hf.webservices.responseobjects.SynchronizeFavoriteListResponse;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.utils.GenericResult;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;
import ch.cybeno.immoapp.managers.AppIndexingManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteManager {
    /**
     * The constant TAG.
     */
    private static final String TAG = FavoriteManager.class.getSimpleName();
    private static final String PREFERENCES_FAV_DATA = "ch.cybeno.homefinder.favoritedata";
    private static final String PREFERENCES_FAV_ALERT_COUNT = "ch.cybeno.homefinder.favoritedata.alert.count";
    /**
     * The Max count.
     */
    private static final int MAX_COUNT = 5;
    private static FavoriteManager sInstance;
    FavoriteDao favoriteDao;
    FavoritesWebService webService = new FavoritesWebService();
    int favoriteAlertCount = 0;

    private FavoriteManager() {
        load();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static FavoriteManager getInstance() {
        // Created lazily on first call. The constructor reads the application context, so it must
        // be available by then.
        if (sInstance == null) {
            sInstance = new FavoriteManager();
        }
        return sInstance;
    }

    private void load() {
        favoriteDao = new FavoriteDao(ContextHelper.getAppContext());
        // Starts at 0 when nothing has been stored yet.
        favoriteAlertCount = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_FAV_DATA, Context.MODE_PRIVATE).getInt(PREFERENCES_FAV_ALERT_COUNT, 0);
    }

    private void save() {
        try {
            SharedPreferences.Editor edit = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_FAV_DATA, Context.MODE_PRIVATE).edit();
            edit.putInt(PREFERENCES_FAV_ALERT_COUNT, favoriteAlertCount);
            // commit() writes synchronously on the calling thread. Any exception is only printed,
            // and the in-memory value is kept.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Migrate fav.
     */
    public void migrateFav() {
        // Replaces the current count, including a -1, with the value from the old preference key.
        favoriteAlertCount = PreferencesHelper.getInstance().getOldInt("favorite_mycomparis_cancel");
        save();
    }

    /**
     * Always emits onSuccess: a failed sync arrives as GenericResult.Failure, never as onError.
     * The success payload is an empty string, and the server response is dropped.
     */
    public Single<GenericResult<Object>> synchronizeFavorites(boolean isTypeCompact) {
        return Single.create(new SingleOnSubscribe<GenericResult<Object>>() {
            @Override
            public void subscribe(SingleEmitter<GenericResult<Object>> emitter) throws Throwable {
                synchronizeFavorites(isTypeCompact, new GetResultListener() {
                    @Override
                    public void onGetResultSuccess(MobileApiResponseBase genericResult) {
                        emitter.onSuccess(new GenericResult.Success<>("") );
                    }

                    @Override
                    public void onGetFailure() {
                        emitter.onSuccess( new GenericResult.Failure<>(new Throwable()));
                    }
                });
            }
        });
    }


    /**
     * Get the favorites from webservice and synchronize it with the local database.
     *
     * @param isTypeCompact   whether the compact response type is requested
     * @param getResultListener response listener
     */
    public void synchronizeFavorites(final boolean isTypeCompact, final GetResultListener getResultListener) {
        // Both send the local favorites, so the server keeps those it lacks (imported, or saved
        // while offline). Standard takes the full list, with the ads, from the response.
        final SynchronizeFavoriteListRequest request = new SynchronizeFavoriteListRequest();

        if (isTypeCompact) {
            request.setResponseType(FavoriteListResponseType.Compact);
            request.setFavoriteList(findAllFavBase());
        } else {
            request.setResponseType(FavoriteListResponseType.Standard);
            request.setFavoriteList(findAllFavBase());
        }
        // The login state is read once, when the request is built. Logging in or out while the
        // request runs does not change it.
        if (UserManager.getInstance().isUserLoggedIn()) {
            request.setSynchronizationType(FavoriteListSynchronizationType.MyCybeno);
        } else {
            request.setSynchronizationType(FavoriteListSynchronizationType.Local);
        }

        webService.synchronizeFavoriteListRequest(request, new GetResultListener() {
            @Override
            public void onGetResultSuccess(MobileApiResponseBase mobileApiResponse) {
                SynchronizeFavoriteListResponse response = (SynchronizeFavoriteListResponse) mobileApiResponse;
                if (isTypeCompact) {
                    // Compact mode re-applies the local list, not the response content.
                    favoriteDao.synchronizeFavoriteListResponse(favoriteDao.findAllFav());
                } else {
                    favoriteDao.synchronizeFavoriteListResponse(response.getFavoriteCompleteList(), true);
                }
                // The caller is told before the user-manager handling and before
                // FavoritesSynchronizedEvent is posted.
                if (getResultListener != null) {
                    getResultListener.onGetResultSuccess(mobileApiResponse);
                }

                UserManager.getInstance().handleRequestFailure(mobileApiResponse);
                // The pending-sync flag is cleared only after a successful sync while logged in.
                if (UserManager.getInstance().isUserLoggedIn() && UserManager.getInstance().isSyncFav()) {
                    UserManager.getInstance().setSyncFav(false);
                }
                EventBus.getDefault().post(new FavoritesSynchronizedEvent(TAG));
            }

            @Override
            public void onGetFailure() {
                if (getResultListener != null) {
                    getResultListener.onGetFailure();
                }
            }
        });
    }

    /**
     * Find all favorite as a list of favorite base.
     *
     * @return the all favorite base list
     */
    private List<FavoriteBase> findAllFavBase() {
        return favoriteDao.findAllFavBase();
    }

    /**
     * Find all favorites data used to be displayed in favorites list.
     *
     * @return list of favorites
     */
    public List<Favorite> findAllForFavDisplayWithOrder() {
        return favoriteDao.findAllForFavDisplayWithOrder(false);
    }

    /**
     * Find all for fav display without order list.
     *
     * @return the list
     */
    public List<Favorite> findAllForFavDisplay() {
        return favoriteDao.findAllForFavDisplay();
    }

    /**
     * Check if Fav table has elements or not.
     */
    public boolean isExists() {
        return favoriteDao.isExists();
    }

    /**
     * Is favorite boolean.
     *
     * @param adId adId of the advertisement
     * @return true if item marked as favorite
     */
    public boolean isFavorite(int adId) {
        return favoriteDao.isFavorite(adId);
    }

    /**
     * Save the favorite object in the local database.
     *
     * @param adBase base object of the ad
     */
    public void save(AdBase adBase) {
        // The local write comes first, so the compact sync that follows already includes this ad.
        favoriteDao.save(adBase);
        EventBus.getDefault().post(new FavEvent(adBase));
        AppIndexingManager.getInstance().updatePersonalContentIndexForFavorite(adBase);
        // Runs without a listener, so a failed sync leaves the local favorite in place with no
        // notice.
        getInstance().synchronizeFavorites(true, null);
        // The alert check reads the count before this save increments it.
        showMyCybenoPopupDialog();
    }


    /**
     * Delete favorite locally and synchronize with backend.
     *
     * @param id favorite id
     */
    public void delete(int id) {
        delete(id, null);
    }

    /**
     * Delete favorite locally and synchronize with backend.
     *
     * @param id favorite id
     */
    public void delete(int id, GetResultListener getResultListener) {
        delete(id, true, getResultListener);
    }


    /**
     * Delete favorite locally and synchronize with backend.
     *
     * @param id              favorite id
     * @param postEvent       post the fav event
     * @param getResultListener getResultListener
     */
    public void delete(int id, boolean postEvent, GetResultListener getResultListener) {
        // Removed locally before syncing, so the compact request no longer lists this id.
        favoriteDao.delete(id);
        AppIndexingManager.getInstance().removeFavoriteAdFromPersonalContentIndex(id);
        // Passing false lets a caller delete without posting FavEvent.
        if (postEvent) {
            EventBus.getDefault().post(new FavEvent(id));
        }
        getInstance().synchronizeFavorites(true, getResultListener);
    }

    /**
     * Count fav in local int.
     *
     * @return the int
     */
    int countFavInLocal() {
        return favoriteDao.countFavInLocal();
    }

    void removeAllBelongingToAnAccount() {
        favoriteDao.removeAllBelongingToAnAccount();
    }

    /**
     * Gets favorite alert count.
     *
     * @return the favorite alert count
     */
    public int getFavoriteAlertCount() {
        return favoriteAlertCount;
    }

    /**
     * Increase favorite counter.
     */
    void increaseFavoriteCounter() {
        // -1 disables the alert for good, until migrateFav overwrites it. Otherwise the count
        // cycles through 1..MAX_COUNT, and 0 only ever appears as the starting value.
        if (favoriteAlertCount != -1) {
            // 0 jumps straight to 2. The sequence is 0→2→3→4→5→1→2.
            if (favoriteAlertCount == 0) {
                ++favoriteAlertCount;
            }

            if (favoriteAlertCount >= MAX_COUNT) {
                favoriteAlertCount = 1;
            } else {
                ++favoriteAlertCount;
            }
            // A failed write is swallowed in save(), so memory and preferences can differ.
            save();
        }
    }

    /**
     * Invalidate the favorite alert.
     */
    void invalidateFavoriteAlert() {
        favoriteAlertCount = -1;
        save();
    }

    private boolean mustShowFavoriteAlert() {
        // With the cycle above, the alert shows on the first save (count 0). After that it shows
        // on every fifth save, when the count is 5. Java's -1 % 5 is -1, so the explicit -1 check
        // is what keeps an invalidated count silent.
        return (favoriteAlertCount % MAX_COUNT == 0 || favoriteAlertCount == 0) && favoriteAlertCount != -1;
    }

    private void showMyCybenoPopupDialog() {
        if (mustShowFavoriteAlert())
            UserManager.getInstance().showMyCybenoPopupDialog(ContextHelper.getCurrentActivity(), true);
        increaseFavoriteCounter();
    }

    public boolean hasSynchronized() {
        // Logged in with a sync still pending counts as not synchronized, whatever the local data
        // says.
        boolean isUserConsentedOrNoSynchronization = UserManager.getInstance().isUserLoggedIn() && UserManager.getInstance().isSyncFav();
        if (isUserConsentedOrNoSynchronization) {
            return false;
        }
        return favoriteDao.hasSynched();
    }

    public void cancelAll() {
        if(webService != null){
            webService.cancelAll();
        }
    }
}
