/*
 * Repository for stored search subscriptions, built on AbsRepo with its own DataBaseHelper and
 * that helper's cached DAO. save adjusts the subscription's criteria and looks for an existing row
 * through findByGID, which tries the mobile GID and then the activity GID. Depending on the
 * result, it deletes, updates or creates the row. The find methods load every row with findAll and
 * compare in memory, so their cost grows with the number of stored subscriptions. The emailAccount
 * column marks rows saved while a user was logged in. The synchronizedLocal flag separates rows
 * not yet sent to the web service.
 */
package ch.cybeno.common.hf.databaseutil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.models.abstracts.AbsRepo;
import ch.cybeno.common.hf.webservices.requestobjects.SavedSearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionStatus;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SavedSearchSubscriptionDao extends AbsRepo<SavedSearchSubscription> {

    private static final String TAG = SavedSearchSubscriptionDao.class.getSimpleName();


    public SavedSearchSubscriptionDao(Context context) {
        // Each instance opens its own helper; the DAO comes from that helper's per-class cache.
        this.dataBaseHelper = new DataBaseHelper(context);
        repoDao = dataBaseHelper.getCachedDao(SavedSearchSubscription.class);
    }

    public void removeAllBelongingToAnAccount() {
        try {
            // Deletes with one query instead of loading rows. The condition is a non-null
            // emailAccount, which save sets only while a user is logged in, so rows saved while
            // logged out remain.
            DeleteBuilder<SavedSearchSubscription, String> deleteBuilder = repoDao.deleteBuilder();
            Where<SavedSearchSubscription, String> where = deleteBuilder.where();
            where.isNotNull("emailAccount");
            // delete everything that has an email account
            repoDao.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeAll() {
        try {
            List<SavedSearchSubscription> list = findAll();
            // Loads every row and deletes them as one batch; the call is skipped for an empty
            // table.
            if (list.size() > 0) {
                repoDao.delete(list);
            }
            Log.d(TAG, "removeAll");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lock is on this instance only, so saves through one dao cannot interleave lookup and
     * write, but saves through separate instances are not serialised against each other.
     */
    public synchronized void save(SavedSearchSubscription savedSearchSubscription, SearchSubscription searchSubscription) {
        savedSearchSubscription.setSearchSubscription(searchSubscription);

        // copy the site ids and drop the property types of the deal type
        if (searchSubscription.getSearchCriteria() != null) {
            // The site id list is replaced by a new ArrayList copy before storing, so the stored
            // criteria no longer share that list object.
            searchSubscription.getSearchCriteria().setSiteIdList(new ArrayList<>(searchSubscription.getSearchCriteria().getSiteIdList()));
            if (searchSubscription.getSearchCriteria().getDealType() != null) {
                searchSubscription.getSearchCriteria().removePropertyTypes(searchSubscription.getSearchCriteria().getDealType());
            }
        }
        try {
            // The lookup runs after the criteria changes but before any write. Whether a row with
            // the same mobile or activity GID exists decides between update and create.
            SavedSearchSubscription oldSavedSearchSubscription = findByGID(searchSubscription);

            // A subscription that is already marked synchronizedLocal and has the Deleted status
            // value is removed rather than stored. If no matching row exists, nothing is written.
            if (savedSearchSubscription.isSynchronizedLocal() && savedSearchSubscription.getSearchSubscription() != null && savedSearchSubscription.getSearchSubscription().getStatus().equals(SearchSubscriptionStatus.Deleted.value())) {
                // lokal deleted -> remove from db
                if (oldSavedSearchSubscription != null) {
                    repoDao.delete(oldSavedSearchSubscription);
                }
            } else {
                if (UserManager.getInstance().isUserLoggedIn()) {
                    savedSearchSubscription.setEmailAccount(UserManager.getInstance().getEmail());
                }
                if (oldSavedSearchSubscription != null) {
                    // OrmLite's update writes by the id of the object it is given, not by the id
                    // of oldSavedSearchSubscription. The caller's object must therefore carry the
                    // existing row's id for this to replace that row.
                    repoDao.update(savedSearchSubscription);
                } else {
                    repoDao.create(savedSearchSubscription);
                }
            }
        } catch (SQLException e) {
            // Failures are only logged, so the caller gets no signal that nothing was stored.
            Log.e(TAG, "Cannot store the saved search to db.");
            e.printStackTrace();
        }
    }

    public SavedSearchSubscription findByGID(SearchSubscription savedSearchSubscription) {
        SavedSearchSubscription searchSubscription = findByMobileGID(savedSearchSubscription);
        // The activity GID is tried only when no mobile GID match exists and the argument's
        // activity GID is non-empty. For example, a subscription whose mobile GID is unknown
        // locally but whose activity GID matches a row returns that row.
        if (searchSubscription == null && !TextUtils.isEmpty(savedSearchSubscription.getSearchSubscriptionActivityGID())) {
            searchSubscription = findByActivityGID(savedSearchSubscription.getSearchSubscriptionActivityGID());
        }
        return searchSubscription;
    }

    public ArrayList<SearchSubscription> findAllSearchSubscription(Boolean filter) {
        ArrayList<SearchSubscription> searchSubscriptions = new ArrayList<>();
        List<SavedSearchSubscription> allSavedSearchSubcriptions = findAll();
        for (int i = 0; i < allSavedSearchSubcriptions.size(); i++) {
            SearchSubscription seachSubcription = allSavedSearchSubcriptions.get(i).getSearchSubscription();
            if (UserManager.getInstance().isUserLoggedIn()) {
                // When a user is logged in, the email is set on the loaded objects only; the
                // database rows are not updated.
                seachSubcription.getInformation().setEmailAddress(UserManager.getInstance().getEmail());
            }
            // With filter true, only rows not yet synchronizedLocal are returned; with false,
            // every row is returned.
            if (filter) {
                if (!allSavedSearchSubcriptions.get(i).isSynchronizedLocal()) {
                    searchSubscriptions.add(seachSubcription);
                }
            } else {
                searchSubscriptions.add(seachSubcription);
            }
        }
        return searchSubscriptions;
    }


    public SavedSearchSubscription findBySearchCriteria(SearchCriteria searchCriteria) {
        if (searchCriteria == null) {
            return null;
        }
        List<SavedSearchSubscription> allsavedSearchSubscriptions = findAll();
        for (int i = 0; i < allsavedSearchSubscriptions.size(); i++) {
            SavedSearchSubscription savedSearchSubscription = allsavedSearchSubscriptions.get(i);
            // Returns the first row, in findAll order, whose criteria match by equalsWithObject;
            // the result is null when nothing matches.
            if (savedSearchSubscription.getSearchSubscription().getSearchCriteria().equalsWithObject(searchCriteria)) {
                return savedSearchSubscription;
            }
        }
        return null;
    }

    public SavedSearchSubscription findBySearchSubscription(SearchSubscription searchSubscription) {
        if (searchSubscription == null) {
            return null;
        }
        List<SavedSearchSubscription> allSavedSearchSubscriptions = findAll();
        for (int i = 0; i < allSavedSearchSubscriptions.size(); i++) {
            SavedSearchSubscription savedSearchSubscription = allSavedSearchSubscriptions.get(i);
            // Same first-match scan, comparing whole subscriptions with equalsWithObject.
            if (savedSearchSubscription.getSearchSubscription().equalsWithObject(searchSubscription)) {
                return savedSearchSubscription;
            }
        }
        return null;
    }

    public SavedSearchSubscription findByMobileGID(SearchSubscription searchSubscription) {
        if (searchSubscription == null) {
            return null;
        }
        // An empty mobile GID returns null instead of matching rows whose stored mobile GID is
        // also empty.
        if (TextUtils.isEmpty(searchSubscription.getSearchSubscriptionMobileGID()))
            return null;
        return findByMobileGID(searchSubscription.getSearchSubscriptionMobileGID());
    }

    public SavedSearchSubscription findByMobileGID(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        List<SavedSearchSubscription> allSavedsearchSubscriptions = findAll();
        for (int i = 0; i < allSavedsearchSubscriptions.size(); i++) {
            SavedSearchSubscription savedSearchSubscription = allSavedsearchSubscriptions.get(i);
            // Rows with an empty stored mobile GID are skipped. Both sides are lowercased before
            // comparing, so "abc" and "ABC" match.
            if (!TextUtils.isEmpty(savedSearchSubscription.getSearchSubscription().getSearchSubscriptionMobileGID())) {
                if (!TextUtils.isEmpty(gid) && savedSearchSubscription.getSearchSubscription().getSearchSubscriptionMobileGID().toLowerCase().equals(gid.toLowerCase())) {
                    return savedSearchSubscription;
                }
            }
        }
        return null;
    }

    public SavedSearchSubscription findByActivityGID(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        List<SavedSearchSubscription> allSavedsearchSubscriptions = findAll();
        for (int i = 0; i < allSavedsearchSubscriptions.size(); i++) {
            SavedSearchSubscription savedSearchSubscription = allSavedsearchSubscriptions.get(i);

            // Same case-insensitive scan as findByMobileGID, over the activity GID; each compared
            // row is logged at debug level.
            if (TextUtils.isEmpty(savedSearchSubscription.getSearchSubscription().getSearchSubscriptionActivityGID())) {
                continue;
            }
            Log.d(TAG, "findByActivityGID: " + gid +
                    " local : " + savedSearchSubscription.getSearchSubscription().getSearchSubscriptionActivityGID());

            if (savedSearchSubscription.getSearchSubscription().getSearchSubscriptionActivityGID().toLowerCase().equals(gid.toLowerCase())) {
                return savedSearchSubscription;
            }
        }
        return null;
    }

    /**
     * @return all Saved Search subcription which aren't synched to webservice
     */
    public ArrayList<SavedSearchSubscription> findAllNotSynchronized() {
        ArrayList<SavedSearchSubscription> notSyncedSearchSubscriptions = new ArrayList<>();
        List<SavedSearchSubscription> allSavedSearchSubcriptions = findAll();
        for (int i = 0; i < allSavedSearchSubcriptions.size(); i++) {
            SavedSearchSubscription savedSearchSubscription = allSavedSearchSubcriptions.get(i);
            // Keeps the stored wrappers whose synchronizedLocal flag is false: the rows whose
            // subscriptions findAllSearchSubscription(true) returns.
            if (!savedSearchSubscription.isSynchronizedLocal()) {
                notSyncedSearchSubscriptions.add(savedSearchSubscription);
            }
        }
        return notSyncedSearchSubscriptions;
    }
}
