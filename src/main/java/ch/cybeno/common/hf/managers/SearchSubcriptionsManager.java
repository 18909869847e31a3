/*
 * Keeps the app's saved search subscriptions in step between a local DAO table and the
 * subscription webservice, and holds the stored email address and a popup counter in private
 * shared preferences. Callers reach it through the lazily created singleton. New or changed
 * subscriptions are written locally with their synchronized flag cleared and uploaded one at a
 * time in compact form. A full list sync then replaces the whole local table with the server's
 * list, keeping any matching unsynchronized local edits. After that it posts a
 * SearchSubscriptionEvent so listeners can refresh.
 */
package ch.cybeno.common.hf.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import ch.cybeno.common.hf.databaseutil.SavedSearchSubscriptionDao;
import ch.cybeno.common.hf.events.SearchSubscriptionEvent;
import ch.cybeno.common.hf.helpers.FcmTokenHelper;
import ch.cybeno.common.hf.webservices.SearchSubscriptionWebservice;
import ch.cybeno.common.hf.webservices.interfaces.GetResultListener;
import ch.cybeno.common.hf.webservices.requestobjects.SavedSearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionInformation;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionListResponseType;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionStatus;
import ch.cybeno.common.hf.webservices.requestobjects.SetSearchSubscriptionLastViewDateRequest;
import ch.cybeno.common.hf.webservices.requestobjects.SynchronizeSearchSubscriptionListRequest;
import ch.cybeno.common.hf.webservices.responseobjects.SynchronizeSearchSubscriptionListResponse;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.TextHelper;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class SearchSubcriptionsManager {

    private static final String TAG = SearchSubcriptionsManager.class.getSimpleName();

    private static SearchSubcriptionsManager sInstance;

    public static final int SEARCH_SUBSCRIPTION_INFORMATION_DESCRIPTION_MAX_LENGTH = 50;
    /**
     * Length of the popup counter's cycle; mustShowSubscriptionAlert uses the literal 3, so the
     * two must be changed together.
     */
    private static final int MAX_COUNT = 3;

    private static final String PREFERENCES_ALERT_DATA = "ch.cybeno.homefinder.searchsubcriptions";
    private static final String PREFERENCES_ALERT_COUNT = "ch.cybeno.homefinder.searchsubcriptions.alert.count";
    private static final String PREFERENCES_ALERT_EMAIL_ADDRESS = "ch.cybeno.homefinder.searchsubcriptions.emailaddress";

    /**
     * Loaded from preferences in load() and written back by save(); it becomes the default email
     * of each new subscription.
     */
    String emailAddress;
    /**
     * Popup counter: -1 turns the popup off for good, 0 means no subscription has been saved yet,
     * and 1 to 3 is the running cycle. It is persisted on every change.
     */
    int subscriptionAlertCount = 0;

    SearchSubscriptionWebservice webservice;
    SavedSearchSubscriptionDao subscriptionDao;

    /**
     * Builds the webservice and DAO and reads the preferences at once, so the application context
     * from ContextHelper must already be set when getInstance is first called.
     */
    protected SearchSubcriptionsManager() {
        load();
    }

    /**
     * Returns the singleton instance of this class
     *
     * @return the singleton instance
     */
    public static SearchSubcriptionsManager getInstance() {
        // The instance is created on the first call and reused after that; there is no
        // synchronization around this check.
        if (sInstance == null) {
            sInstance = new SearchSubcriptionsManager();
        }
        return sInstance;
    }

    //-------------------------------------------------------------------------------------------
    // Private methods
    //-------------------------------------------------------------------------------------------

    private void load() {
        subscriptionDao = new SavedSearchSubscriptionDao(ContextHelper.getAppContext());
        webservice = new SearchSubscriptionWebservice();
        // Both values live in their own preferences file. A missing email reads as "" and a
        // missing counter as 0, the same as a fresh install.
        SharedPreferences preferences = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_ALERT_DATA, Context.MODE_PRIVATE);
        emailAddress = preferences.getString(PREFERENCES_ALERT_EMAIL_ADDRESS, "");
        subscriptionAlertCount = preferences.getInt(PREFERENCES_ALERT_COUNT, 0);
    }

    /**
     * Writes both the email and the counter every time, so each setter that calls this persists
     * the whole state. commit() writes synchronously on the calling thread.
     */
    private void save() {
        SharedPreferences.Editor editor = null;
        try {
            editor = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_ALERT_DATA, Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            Log.e(TAG, "Could not get shared prefs with key: " + PREFERENCES_ALERT_DATA);
            e.printStackTrace();
        }
        try {
            editor.putString(PREFERENCES_ALERT_EMAIL_ADDRESS, emailAddress);
            editor.putInt(PREFERENCES_ALERT_COUNT, subscriptionAlertCount);
            editor.commit();
        } catch (Exception e) {
            Log.e(TAG, "Could not store passed object with keys: " + PREFERENCES_ALERT_EMAIL_ADDRESS);
            e.printStackTrace();
        }
    }

    /**
     * Migrates the subscription alert count from the old preferences
     */
    public void migrateSearchSubcriptions() {
        // Replaces the current counter with the value kept under a legacy preference key, then
        // persists it under the new keys.
        subscriptionAlertCount = PreferencesHelper.getInstance().getOldInt("subscription_mycomparis_cancel");

        save();
    }

    //-------------------------------------------------------------------------------------------
    // Public accessors/modifiers
    //-------------------------------------------------------------------------------------------

    public void updateEmail(String email) {
        emailAddress = email;
        save();
    }

    public String getEmail() {
        return emailAddress;
    }

    /**
     * Clears only the email; the counter and the local subscriptions stay as they are.
     */
    public void reset() {
        emailAddress = "";
        save();
    }

    /**
     * Utilities to check the validity of an email
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            // Uses the platform's built-in email pattern and requires the whole sequence to match,
            // so text around an address makes it fail.
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Returns whether an email address is stored.
     */
    public boolean isExistEmail() {
        if (!TextUtils.isEmpty(emailAddress)) {
            return true;
        }

        return false;
    }


    /**
     * Full sync. It asks for the Standard response type and stores the returned list locally,
     * unlike the single-item uploads below.
     */
    public void synchronizeSearchSubscriptionList(final GetResultListener listener) {
        SynchronizeSearchSubscriptionListRequest requestData =
                SearchSubcriptionsManager.getInstance().getSearchSubscriptionRequestBase(SearchSubscriptionListResponseType.Standard);

        // While a user sync is pending, the local subscriptions are sent so the server can merge
        // them. Otherwise local rows are sent only when at least one row is still unsynchronized.
        // If neither holds, the request goes out with the empty list from
        // getSearchSubscriptionRequestBase.
        if (UserManager.getInstance().isSyncSS()) {
            //upload the local subscriptions to merge them with the online user's data
            List<SearchSubscription> subscription = subscriptionDao.findAllSearchSubscription(false);
            requestData.setSearchSubscriptionList(subscription);
        } else if (!isSynchronizedLocal()) {
            List<SearchSubscription> subscription = subscriptionDao.findAllSearchSubscription(true);
            requestData.setSearchSubscriptionList(subscription);
        }

        webservice.synchronizeSearchSubscriptionList(requestData, new GetResultListener() {
            @Override
            public void onGetResultSuccess(MobileApiResponseBase response) {
                //the pending user synchronization is done
                if (UserManager.getInstance().isSyncSS() && UserManager.getInstance().isUserLoggedIn()) {
                    UserManager.getInstance().setSyncSS(false);
                }

                // The listener receives the generic base type, so the response is cast to the list
                // response type. A null list leaves the local table untouched and posts no event.
                SynchronizeSearchSubscriptionListResponse responseV = (SynchronizeSearchSubscriptionListResponse) response;
                if (responseV.getSearchSubscriptionList() != null) {

                    //storing synchronized data
                    completeSynchronizationSearchSubScription(responseV.getSearchSubscriptionList());
                }

                if (listener != null) {
                    listener.onGetResultSuccess(response);
                }
            }

            @Override
            public void onGetFailure() {
                if (listener != null) {
                    listener.onGetFailure();
                }
            }
        });
    }


    /**
     * Uploads a list of SearchSubscriptions to the webservice
     */
    private void synchronizeSearchSubscription(List<SearchSubscription> searchSubscriptionList, final GetResultListener listener) {
        // Compact uploads never write the server's answer back locally. The uploaded rows keep
        // their unsynchronized flag until the next full list sync replaces the table.
        SynchronizeSearchSubscriptionListRequest requestData = getSearchSubscriptionRequestBase(SearchSubscriptionListResponseType.Compact);
        requestData.setSearchSubscriptionList(searchSubscriptionList);

        webservice.synchronizeSearchSubscriptionList(requestData, new GetResultListener() {
            @Override
            public void onGetResultSuccess(MobileApiResponseBase response) {
                if (listener != null) {
                    listener.onGetResultSuccess(response);
                }
            }

            @Override
            public void onGetFailure() {
                if (listener != null) {
                    listener.onGetFailure();
                }
            }
        });
    }

    /**
     * Wraps one subscription in a list and uploads it with no listener, so neither success nor
     * failure is reported to the caller.
     */
    private void synchronizeSearchSubscription(SearchSubscription subscription) {
        List<SearchSubscription> list = new ArrayList<>();
        list.add(subscription);
        synchronizeSearchSubscription(list, null);
    }

    /**
     * Creates the request object for searchsubscriptions
     */
    public SynchronizeSearchSubscriptionListRequest getSearchSubscriptionRequestBase(SearchSubscriptionListResponseType requestResponseType) {
        SynchronizeSearchSubscriptionListRequest requestData = new SynchronizeSearchSubscriptionListRequest();
        requestData.setResponseType(requestResponseType);
        // Marks the request as synchronized exactly when a user is logged in at the moment the
        // request is built.
        requestData.setSynchronized(UserManager.getInstance().isUserLoggedIn());
        requestData.setSandbox(false);

        // Token and supported-action fields are set only when a non-empty FCM token exists;
        // without one, the request carries none of them.
        if (!TextUtils.isEmpty(FcmTokenHelper.getInstance().getCurrentFcmToken())) {
            requestData.setToken(FcmTokenHelper.getInstance().getCurrentFcmToken());
            requestData.setFcmRegistrationID(FcmTokenHelper.getInstance().getCurrentFcmToken());
            requestData.setSupportedActions(3);
        }

        //start with an empty list
        requestData.setSearchSubscriptionList(new ArrayList<SearchSubscription>());

        return requestData;
    }

    /**
     * Posts the completion event with a null payload after the local table has been rewritten, so
     * subscribers read the new data.
     */
    private void completeSynchronizationSearchSubScription(List<SearchSubscription> subscription) {

        updateStatusSynchronizedSearchSubscription(subscription);

        // notifies that the synchronization has completed
        EventBus.getDefault().post(new SearchSubscriptionEvent(null));
    }

    /**
     * Counts subscriptions, not ads. Each available subscription whose new-ad count is above zero
     * adds one. For example, counts 5, 0 and 2 give 2, and a null count is treated as 0.
     */
    private int getNewAdsTotalCount(List<SearchSubscription> subscription) {
        if (subscription == null) {
            return 0;
        }

        int newAdsTotalCount = 0;
        for (SearchSubscription ss : subscription) {
            if (ss.getInformation() != null) {
                int newAdCount = ss.getInformation().getNewAdCount() != null ? ss.getInformation().getNewAdCount() : 0;
                if (newAdCount > 0 && ss.isAvailable()) {
                    newAdsTotalCount++;
                }
            }
        }

        return newAdsTotalCount;
    }

    private void updateStatusSynchronizedSearchSubscription(List<SearchSubscription> subscription) {
        if (subscription == null) {
            return;
        }

        // When every local row is already synchronized, the server list is taken as it stands and
        // each entry is stored with its flag set to true.
        if (isSynchronizedLocal()) {
            //storing new data
            subscriptionDao.removeAll();
            for (int i = 0; i < subscription.size(); i++) {
                //local: first time insert
                SavedSearchSubscription savedSearchSubscription = createSaveSearchSubscription();
                savedSearchSubscription.setSynchronizedLocal(true);
                subscriptionDao.save(savedSearchSubscription, subscription.get(i));
            }
        } else {
            //get not synchronized search subscription
            List<SavedSearchSubscription> listNotSynchronizedLocal = getListNotSynchronizedLocal();

            //storing new data
            subscriptionDao.removeAll();
            for (int i = 0; i < subscription.size(); i++) {
                SavedSearchSubscription savedSearchSubscription = createSaveSearchSubscription();
                savedSearchSubscription.setSynchronizedLocal(true);

                SearchSubscription search_subscription = subscription.get(i);
                //prefer the not yet synchronized local version with the same activity GID
                SearchSubscription findSS = isEqualSearchSubscriptionFromList(listNotSynchronizedLocal, subscription.get(i));
                if (findSS != null) {
                    search_subscription = findSS;
                }

                subscriptionDao.save(savedSearchSubscription, search_subscription);
            }
        }
    }

    /**
     * Returns the first entry whose activity GID equals the subscription's, ignoring case. Entries
     * where either GID is empty never match, and a null list or subscription gives null.
     */
    private SearchSubscription isEqualSearchSubscriptionFromList(List<SavedSearchSubscription> list, SearchSubscription subscription) {

        if (list == null) {
            return null;
        }

        if (subscription == null) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getSearchSubscription() != null &&
                    !TextUtils.isEmpty(list.get(i).getSearchSubscription().getSearchSubscriptionActivityGID()) &&
                    !TextUtils.isEmpty(subscription.getSearchSubscriptionActivityGID())) {

                if (list.get(i).getSearchSubscription().getSearchSubscriptionActivityGID().toLowerCase().equals(subscription.getSearchSubscriptionActivityGID().toLowerCase())) {
                    return list.get(i).getSearchSubscription();
                }
            }
        }

        return null;
    }

    private List<SavedSearchSubscription> getListNotSynchronizedLocal() {
        return subscriptionDao.findAllNotSynchronized();
    }

    /**
     * True only if no stored row has its local synchronized flag cleared; an empty table counts as
     * synchronized.
     */
    public boolean isSynchronizedLocal() {
        List<SavedSearchSubscription> subscribedSearches = subscriptionDao.findAll();

        for (SavedSearchSubscription s : subscribedSearches) {
            if (!s.isSynchronizedLocal())
                return false;
        }
        return true;
    }

    /**
     * A null status falls back to Active. Each new subscription gets a random mobile GID, and the
     * title is shortened to 50 characters with "..." when given.
     */
    private void saveSearchSubscription(SearchCriteria criteria, String title, SearchSubscriptionStatus subscriptionStatus) {
        if (subscriptionStatus == null) {
            subscriptionStatus = SearchSubscriptionStatus.Active;
        }

        SearchSubscription subscription = new SearchSubscription();
        subscription.setSearchCriteria(criteria);
        subscription.setInformation(getSearchSubscriptionInformationDefault());
        subscription.setStatus(subscriptionStatus);
        subscription.setSearchSubscriptionMobileGID(UUID.randomUUID().toString());

        if (!TextUtils.isEmpty(title)) {
            subscription.getInformation().setDescription(TextHelper.truncate(title, 50, "..."));
        }

        // The default information has push off; activating the subscription turns both email and
        // push on.
        if (subscriptionStatus == SearchSubscriptionStatus.Active) {
            subscription.getInformation().setEmailActive(true);
            subscription.getInformation().setPushNotificationActive(true);
        }

        // The local save comes first, so the row exists, unsynchronized, even if the compact
        // upload fails.
        saveSynchronizedSearchSubscriptionToLocal(subscription);

        synchronizeSearchSubscription(subscription);

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one. The popup check then runs after the current message finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showMyCybenoPopupDialog();
            }
        });
    }


    private void saveSynchronizedSearchSubscriptionToLocal(SearchSubscription searchSubscription) {
        //storing new data
        SavedSearchSubscription savedSearchSubscription = createSaveSearchSubscription();
        subscriptionDao.save(savedSearchSubscription, searchSubscription);
    }

    /**
     * Every entity starts unsynchronized; callers that store server data set the flag to true
     * afterwards.
     */
    private SavedSearchSubscription createSaveSearchSubscription() {
        // creates the new entity, which is not yet synchronized
        SavedSearchSubscription savedSearchSubscription = new SavedSearchSubscription();
        savedSearchSubscription.setSynchronizedLocal(false);

        return savedSearchSubscription;
    }

    /**
     * Copies the email as it is at call time; a later updateEmail does not change subscriptions
     * already built.
     */
    SearchSubscriptionInformation getSearchSubscriptionInformationDefault() {
        SearchSubscriptionInformation information = new SearchSubscriptionInformation();
        information.setEmailAddress(emailAddress);
        information.setEmailActive(true);
        information.setPushNotificationActive(false);
        return information;
    }

    /**
     * Lookup is by search criteria through the DAO; returns null when no row matches.
     */
    public SearchSubscription findSearchSubscription(SearchCriteria criteria) {
        SavedSearchSubscription searchSubscription = subscriptionDao.findBySearchCriteria(criteria);

        if (null == searchSubscription)
            return null;

        return searchSubscription.getSearchSubscription();
    }

    private SavedSearchSubscription findByGID(SearchSubscription searchSubscription) {
        return subscriptionDao.findByGID(searchSubscription);
    }

    /**
     * The status is set on the passed object even when no stored row matches. In that case nothing
     * is saved and null is returned. A matching row is marked unsynchronized so the next full sync
     * sends it.
     */
    public SavedSearchSubscription updateStatusSearchSubscriptions(SearchSubscription searchSubscription,
                                                                   SearchSubscriptionStatus searchSubscriptionStatus) {
        SavedSearchSubscription savedSearchSubscription = null;

        if (searchSubscription == null) return null;

        searchSubscription.setStatus(searchSubscriptionStatus);

        savedSearchSubscription = findByGID(searchSubscription);
        if (savedSearchSubscription != null) {
            savedSearchSubscription.setSynchronizedLocal(false);
            subscriptionDao.save(savedSearchSubscription, searchSubscription);
        }

        return savedSearchSubscription;
    }

    /**
     * Expects a non-null subscription and uses its getSearchSubscriptionStatus value. The upload
     * happens only when a stored row was found.
     */
    public void updateStatusSearchSubscriptions(SearchSubscription searchSubscription) {
        SavedSearchSubscription savedSearchSubscription = updateStatusSearchSubscriptions(searchSubscription, searchSubscription.getSearchSubscriptionStatus());

        if (savedSearchSubscription != null) {
            synchronizeSearchSubscription(searchSubscription);
        }
    }

    /**
     * Returns true when a new subscription was created, or when an existing one's status was not
     * Active before this call. The status argument must be non-null when the criteria already
     * exist, because equals is called on it there; for new criteria, null means Active.
     */
    public boolean searchSubscriptionSynchronization(final SearchCriteria criteria, String title, SearchSubscriptionStatus mysummerSearchSubscriptionStatus) {
        boolean changed = false;

        if (criteria == null) {
            return false;
        }

        SearchCriteria searchCriteria = new SearchCriteria();
        SearchCriteria existSearchCriteria = isExistSearchCriteriaLocal(criteria);
        // If a row exists for the criteria but holds no subscription, nothing is updated and false
        // is returned.
        if (existSearchCriteria != null) {

            SearchSubscription searchSubscription = findSearchSubscription(criteria);

            if (searchSubscription != null) {

                if (searchSubscription.getInformation() != null && searchSubscription.getStatus() != null) {

                    //if we activate search subscription -> force email and push notification active
                    if (mysummerSearchSubscriptionStatus.equals(SearchSubscriptionStatus.Active)) {
                        searchSubscription.getInformation().setEmailActive(true);
                        searchSubscription.getInformation().setPushNotificationActive(true);
                    }

                    //status changed
                    if (!searchSubscription.getStatus().equals(SearchSubscriptionStatus.Active.value())) {
                        changed = true;
                    }
                }

                // Saves the new status locally and then uploads the subscription right away. The
                // upload happens whether or not the status changed.
                getInstance().updateStatusSearchSubscriptions(searchSubscription, mysummerSearchSubscriptionStatus);
                synchronizeSearchSubscription(searchSubscription);
            }

        } else {
            saveSearchSubscription(criteria, title, mysummerSearchSubscriptionStatus);
            changed = true;
        }

        return changed;
    }

    /**
     * Rows without a subscription or not available are skipped, so the badge and the list both
     * ignore them.
     */
    public ArrayList<SearchSubscription> getAvailableSearchSubcription() {
        ArrayList<SearchSubscription> availableSearchSubscriptions = new ArrayList<>();

        List<SavedSearchSubscription> allSubscriptions = subscriptionDao.findAll();

        for (int i = 0; i < allSubscriptions.size(); i++) {
            SavedSearchSubscription savedSearchSubscription = allSubscriptions.get(i);
            if (savedSearchSubscription.getSearchSubscription() != null && savedSearchSubscription.getSearchSubscription().isAvailable()) {
                availableSearchSubscriptions.add(savedSearchSubscription.getSearchSubscription());
            }
        }

        return availableSearchSubscriptions;
    }

    private SearchCriteria isExistSearchCriteriaLocal(SearchCriteria criteria) {
        SavedSearchSubscription savedSearchSubscription = subscriptionDao.findBySearchCriteria(criteria);

        if (savedSearchSubscription != null && savedSearchSubscription.getSearchSubscription() != null && savedSearchSubscription.getSearchSubscription().getSearchCriteria() != null) {
            return savedSearchSubscription.getSearchSubscription().getSearchCriteria();
        }

        return null;
    }

    /**
     * Badge value is the number of available subscriptions with new ads, as computed in
     * getNewAdsTotalCount.
     */
    public int getCountBadge() {
        int newCount;

        newCount = getNewAdsTotalCount(getAvailableSearchSubcription());

        return newCount;
    }

    /**
     * Sets the last view date of the given subscription to the current time
     */
    public void setSearchSubscriptionLastViewDate(SearchSubscription subscription) {
        if (subscription == null) {
            return;
        }

        // The null check lives only in this overload; the two-argument version reads the GID
        // directly and needs a non-null subscription.
        setSearchSubscriptionLastViewDate(subscription, null);
    }

    public void setSearchSubscriptionLastViewDate(SearchSubscription subscription, final GetResultListener listener) {
        SetSearchSubscriptionLastViewDateRequest request = new SetSearchSubscriptionLastViewDateRequest();
        request.setSearchSubscriptionActivityGID(subscription.getSearchSubscriptionActivityGID());
        // The server receives the current UTC time; the local copy of the subscription is not
        // updated here.
        request.setLastViewDate(TimeUtil.getCurrentTimeUTC());

        webservice.setSearchSubscriptionLastViewDate(request, new GetResultListener() {
            @Override
            public void onGetResultSuccess(MobileApiResponseBase response) {
                if (listener != null) {
                    listener.onGetResultSuccess(response);
                }
            }

            @Override
            public void onGetFailure() {
                if (listener != null) {
                    listener.onGetFailure();
                }
            }
        });
    }


    void removeAllBelongingToAnAccount() {
        subscriptionDao.removeAllBelongingToAnAccount();
    }

    // counter deciding when the MyCybeno popup is shown
    void increaseSubscriptionAlertCount() {
        if (subscriptionAlertCount != -1) {
            if (subscriptionAlertCount == 0) {
                subscriptionAlertCount += 1;
            }
            if (subscriptionAlertCount >= MAX_COUNT) {
                subscriptionAlertCount = 1;
            } else {
                ++subscriptionAlertCount;
            }
        }
        save();
    }

    /**
     * Sets the counter to -1, which turns the popup off for good.
     */
    void invalidateSubscriptionAlert() {
        subscriptionAlertCount = -1;
        save();
    }

    private boolean mustShowSubscriptionAlert() {
        // With the cycle in increaseSubscriptionAlertCount, the popup shows on the first saved
        // subscription and then on every third one after it.
        return (subscriptionAlertCount % 3 == 0 || subscriptionAlertCount == 0) && subscriptionAlertCount != -1;
    }

    /**
     * Checks the popup before advancing the counter, so the value seen is the one left by the
     * previous save.
     */
    private void showMyCybenoPopupDialog() {
        if (mustShowSubscriptionAlert()) {
            UserManager.getInstance().showMyCybenoPopupDialog(ContextHelper.getCurrentActivity(), false);
        }

        increaseSubscriptionAlertCount();
    }

    /**
     * Gives callers the same DAO instance this manager uses, so their writes bypass the
     * synchronized flags kept here.
     */
    public SavedSearchSubscriptionDao getSubscriptionDao() {
        return subscriptionDao;
    }
}
