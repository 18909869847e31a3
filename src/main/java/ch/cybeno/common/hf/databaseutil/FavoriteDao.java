package ch.cybeno.common.hf.databaseutil;

import android.content.Context;

import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.models.abstracts.AbsRepo;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteBase;
import ch.cybeno.common.hf.webservices.requestobjects.FavoriteStatus;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.webservices.responseobjects.Favorite;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Favorites are stored per owner: isLocal true for rows kept while logged out, false for account
 * rows. Removal usually sets status Deleted instead of deleting the row. Synched marks rows that
 * match the server.
 */
public class FavoriteDao extends AbsRepo<Favorite> {

    public FavoriteDao(Context context) {
        // Each instance opens its own DataBaseHelper.
        dataBaseHelper = new DataBaseHelper(context);
        repoDao = dataBaseHelper.getCachedDao(Favorite.class);
    }

    /**
     * @return List<FavoriteBase>
     */
    public List<FavoriteBase> findAllFavBase() {
        // Copies the result into a list typed by the base class; no filtering.
        return new ArrayList<>(findAllFav());
    }

    /**
     * return List Favorite
     *
     * @return List Favorite
     */
    public List<Favorite> findAllFav() {
        List<Favorite> list = new ArrayList<>();
        try {
            // Logged in with favorite sync: local rows. Logged in without it: account rows not yet
            // synched. Logged out: local rows. All statuses are included, Deleted too. On error
            // the list is empty.
            if (UserManager.getInstance().isUserLoggedIn()) {
                if (UserManager.getInstance().isSyncFav()) {
                    try {
                        list = builderFindAllWithLocal(true).query();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    list = builderFindAllWithLocal(false).and().eq("Synched", false).query();
                }
            } else {
                try {
                    list = builderFindAllWithLocal(true).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Where query Favorite by isLocal.
     *
     * @param isLocal Favorite state
     * @return isLocal value
     */
    private Where<Favorite, String> builderFindAllWithLocal(boolean isLocal) {
        QueryBuilder<Favorite, String> builder = repoDao.queryBuilder();
        try {
            return builder.where().eq("isLocal", isLocal);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return builder.where();
    }

    /**
     * Where query Favorite by isLocal and FavStatus.Active/Inactive.
     *
     * @param isLocal locations boolean value
     * @return List Favorite
     */
    private List<Favorite> builderFindAllFav(boolean isLocal) {
        try {
            // Rows with status Deleted never match; errors give an empty list.
            return builderFindAllWithLocal(isLocal).and().in("Status", FavoriteStatus.Active, FavoriteStatus.Inactive).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Query active/inactive favorites of the account if logged in, otherwise the local ones.
     *
     * @return List Favorite
     */
    public List<Favorite> findAllForFavDisplay() {
        // Logged in shows account rows, logged out shows local rows.
        if (UserManager.getInstance().isUserLoggedIn()) {
            return builderFindAllFav(false);
        } else {
            return builderFindAllFav(true);
        }
    }

    /**
     * Query isLocal and FavStatus.Active/Inactive by order.
     *
     * @param ascending sort ascending by order if true
     * @return List Favorite
     */
    public List<Favorite> findAllForFavDisplayWithOrder(boolean ascending) {
        QueryBuilder<Favorite, String> builder = repoDao.queryBuilder();
        // local favorites only when no one is logged in
        boolean isLocal = !UserManager.getInstance().isUserLoggedIn();

        try {
            // Same filter as builderFindAllFav, sorted by the Order column.
            return builder.orderBy("Order", ascending).where().eq("isLocal", isLocal).and().in("Status",
                    FavoriteStatus.Active, FavoriteStatus.Inactive).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public boolean isExists() {
        // True when at least one Active or Inactive favorite of the current owner exists.
        return findAllForFavDisplay().size() > 0;
    }

    /**
     * executes the isFavorite query on the database to check if the referenceId is there.
     *
     * @param referenceId referenceId
     * @return boolean
     */
    public boolean isFavorite(final int referenceId) {
        // we can use the referenceId since we associate the referenceId for the favorite with the id of the classified.
        Favorite fav = findFavWithLocal(!UserManager.getInstance().isUserLoggedIn(), referenceId);
        // we only check if the object is null and it is not deleted! (deleted = not a favorite from the userview)
        return fav != null && fav.getStatus() != FavoriteStatus.Deleted;
    }

    /**
     * WHERE Favorite locals and referenceId.
     *
     * @param isLocal     if favorite is Local
     * @param referenceId referenceId
     * @return Favorite
     */
    private Favorite findFavWithLocal(boolean isLocal, final int referenceId) {
        try {
            // First matching row only; null when none matches or the query fails.
            return builderFindAllWithLocal(isLocal).and().eq("ReferenceId", referenceId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * executes the insert query to store the favorite in the db.
     *
     * @param adBase
     */
    public void save(AdBase adBase) {
        // A null ad is ignored. The stored favorite is keyed to the ad by its ad id and is always
        // saved as Active.
        if (adBase == null) {
            return;
        }
        Favorite fav = new Favorite();
        fav.setAd(adBase);
        fav.setReferenceId(adBase.getAdId());
        //re-set status:
        fav.setStatus(FavoriteStatus.Active);
        if (UserManager.getInstance().isUserLoggedIn()) {
            fav.setLocal(false);
        }
        // Unsynched so it is sent to the server. Its order is the count of all stored rows, any
        // owner or status. With 5 rows stored, it gets order 5.
        fav.setSynched(false);
        //order by the time added.
        fav.setOrder(findAll().size());
        //create or update the fav
        createOrUpdate(fav);
    }

    /**
     * query the record to set Status.Deleted
     *
     * @param referenceId referenceId
     */
    public void delete(final int referenceId) {
        Favorite result;

        // Only the current owner's row is touched.
        if (UserManager.getInstance().isUserLoggedIn()) {
            result = findFavWithLocal(false, referenceId);
        } else {
            result = findFavWithLocal(true, referenceId);
        }
        // The row is kept, marked Deleted and unsynched, so the removal can still be sent to the
        // server.
        if (result != null) {
            result.setSynched(false);
            result.setStatus(FavoriteStatus.Deleted);
            update(result);
        }
    }

    /**
     * used to override all entries in the database with the current server-data-view.
     *
     * @param favorites favorites
     */
    public void synchronizeFavoriteListResponse(List<Favorite> favorites) {
        if (favorites == null) {
            return;
        }
        //we go from down to start because the newest has a higher number
        int order = favorites.size() - 1;//start with the highest
        // The first list entry gets the highest order. With 3 entries the orders are 2, 1, 0.
        // Every entry is marked synched.
        for (int i = 0; i < favorites.size(); i++, order--) {
            Favorite favorite = favorites.get(i);
            favorite.setSynched(true);
            favorite.setOrder(order);
            createUpdate(favorites.get(i));
        }
    }

    /**
     * used to override all entries in the database with the current server-data-view. Set FavStatus.Delete if they are not existed.
     *
     * @param favorites     favorites
     * @param keepDeletions mark stored favorites missing from the list as deleted
     */
    public void synchronizeFavoriteListResponse(List<Favorite> favorites, boolean keepDeletions) {
        if (favorites == null) {
            return;
        }
        // Server entries are written first, then stored rows absent from the list are marked
        // Deleted.
        synchronizeFavoriteListResponse(favorites);
        if (keepDeletions) {
            notInForMarkDelete(favorites);
        }
    }


    /**
     * helper used to store a favorite that was sent back from the server.
     *
     * @param f favorite
     */
    private void createUpdate(Favorite f) {
        if (f == null) {
            return;
        }
        // Ownership comes from the login state at the time of storing, not from the server data.
        f.setLocal(!UserManager.getInstance().isUserLoggedIn());
        createOrUpdate(f);
    }

    /**
     * count all local favorite
     *
     * @return Favorite Size
     */
    public int countFavInLocal() {
        // Counts local Active and Inactive favorites only.
        return builderFindAllFav(true).size();
    }

    /**
     * Remove all belong to account
     */
    public void removeAllBelongingToAnAccount() {
        try {
            // Hard delete of every account row, whatever its status.
            List<Favorite> userUsedFavorites = builderFindAllWithLocal(/*isLocal=*/false).query();
            if (userUsedFavorites.size() > 0) {
                repoDao.delete(userUsedFavorites);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * used to check if all elements are synched
     *
     * @return boolean
     */
    public boolean hasSynched() {
        // True when the current owner has no row with Synched false.
        return findFavSynched(/*isNot=*/false) == null;
    }

    /**
     * finds the first favorite whose synched flag matches the given value.
     *
     * @param isNot synched value to look for
     * @return Favorite
     */
    private Favorite findFavSynched(boolean isNot) {
        Favorite fav = null;

        try {
            if (UserManager.getInstance().isUserLoggedIn()) {
                // isNot is compared directly with the Synched column.
                fav = builderFindAllWithLocal(false).and().eq("Synched", isNot).queryForFirst();
            } else {
                fav = builderFindAllWithLocal(true).and().eq("Synched", isNot).queryForFirst();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return fav;
    }

    /**
     * Where ReferenceId not contain, Mark Deleted
     *
     * @param favoriteBases ReferenceId list
     */
    private void notInForMarkDelete(List<Favorite> favoriteBases) {
        if (favoriteBases == null) {
            return;
        }
        try {
            boolean isLocal = !UserManager.getInstance().isUserLoggedIn();
            Where<Favorite, String> items = builderFindAllWithLocal(isLocal);

            // An empty server list marks every row of the current owner Deleted and synched, since
            // the server holds none.
            if (favoriteBases.size() == 0) {
                List<Favorite> ret1 = items.query();
                for (int i = 0; i < ret1.size(); i++) {
                    ret1.get(i).setStatus(FavoriteStatus.Deleted);
                    ret1.get(i).setLocal(isLocal);
                    ret1.get(i).setSynched(true);
                    update(ret1.get(i));
                }
            } else {
                ArrayList<Object> arrayList = new ArrayList<>();

                // Null reference ids are left out of the NOT IN list.
                for (int i = 0; i < favoriteBases.size(); i++) {
                    final Object refId = favoriteBases.get(i).getReferenceId();
                    if (refId != null) {
                        arrayList.add(refId);
                    }
                }

                // Rows missing from the server list are marked Deleted; their Synched flag is left
                // as it was.
                List<Favorite> ret2 = items.and().notIn("ReferenceId", arrayList).query();

                if (ret2 != null) {
                    for (int i = 0; i < ret2.size(); i++) {
                        ret2.get(i).setStatus(FavoriteStatus.Deleted);
                        ret2.get(i).setLocal(isLocal);
                        update(ret2.get(i));
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
