/*
 * Keeps two flags in its own preferences file, favorite sync and search-subscription sync, and
 * passes every login question (state, email, account id, logout) to CybenoUserManager. The
 * constructor loads the flags, registers this object as a login state listener, and then runs a
 * one-time migration of an older stored login. On login it turns on subscription sync and asks
 * whether local favorites should be uploaded, posting login events once that dialog closes. On
 * logout it clears both flags and removes account-bound favorites and subscriptions. It also shows
 * the login popup and logs the user out when a server response carries status 20800.
 */
package ch.cybeno.common.hf.managers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import ch.cybeno.common.hf.R;
import ch.cybeno.common.hf.events.FavConfirmEvent;
import ch.cybeno.common.hf.events.FavEvent;
import ch.cybeno.common.hf.events.UserEvent;
import ch.cybeno.framework.auth.usecase.LogInUseCase;
import ch.cybeno.framework.helpers.AlertUtil;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.CookiesHelper;
import ch.cybeno.framework.helpers.CustomPersistentCookieJar;
import ch.cybeno.framework.helpers.EnvironmentHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.managers.CybenoUserManager;
import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.List;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton that keeps the favorite and search-subscription sync flags in its own preferences file
 * and reacts to login changes reported by CybenoUserManager. Login state itself is read from
 * CybenoUserManager.
 */
public class UserManager implements CybenoUserManager.CybenoUserManagerStateChangeListener {
    private static final String TAG = UserManager.class.getSimpleName();

    /**
     * One preferences file holds the two sync flags as well as the migration marker and the older
     * login keys read by migrateToCybenoUserManagerOnce.
     */
    private final static String PREFERENCES_USER_DATA = "ch.cybeno.homefinder.userdata";
    private static final String PREF_IS_USER_LOGGED_IN_FAV_SYNC = "ch.cybeno.homefinder.userdata.in.fav.sync";
    private static final String PREF_IS_USER_LOGGED_IN_SS_SYNC = "ch.cybeno.homefinder.userdata.in.ss.sync";

    private static UserManager sInstance;
    private boolean isSyncFav = false;
    private boolean isSyncSS = false;
    /**
     * Activity used for the favorite sync dialog right after login; when it is null, the current
     * activity is used instead.
     */
    private Activity mActivityLoggedInFrom;

    //region Singleton
    protected UserManager() {
        // The flags are loaded before the listener is registered, so a callback arriving during
        // construction already sees the stored values. If CybenoUserManager notifies listeners
        // from successfulLogin, a login replayed by the migration also reaches this object.
        load();
        CybenoUserManager.getInstance().addCybenoUserManagerStateChangeListener(this);
        migrateToCybenoUserManagerOnce();
    }

    public static UserManager getInstance() {
        if(sInstance == null)
            sInstance = new UserManager();

        return sInstance;
    }
    //endregion

    //region Shared preferences storage operations
    private void load() {
        SharedPreferences prefs = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_USER_DATA,
                Context.MODE_PRIVATE);
        // Both flags default to false when the keys were never written.
        isSyncFav = prefs.getBoolean(PREF_IS_USER_LOGGED_IN_FAV_SYNC, false);
        isSyncSS = prefs.getBoolean(PREF_IS_USER_LOGGED_IN_SS_SYNC, false);
    }

    private void save() {

        SharedPreferences.Editor editor;

        // Any failure is only logged, so the in-memory flags can differ from storage until the
        // next successful save; commit writes synchronously.
        try
        {
            editor = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_USER_DATA,
                    Context.MODE_PRIVATE).edit();

            editor.putBoolean(PREF_IS_USER_LOGGED_IN_FAV_SYNC, isSyncFav);
            editor.putBoolean(PREF_IS_USER_LOGGED_IN_SS_SYNC, isSyncSS);
            editor.commit();

        } catch(Exception ex)
        {
            Log.e(TAG,"Could not get shared prefs with key: "+PREFERENCES_USER_DATA);
            ex.printStackTrace();
        }
    }

    private static final String PREF_MIGRATION_DONE_COMPARISUSERMANAGER = "ch.cybeno.homefinder.userdata.migrated.to.comparisusermanager";
    private static final String PREF_IS_USER_LOGGED_IN ="ch.cybeno.homefinder.userdata.is.user.logged.in";
    private static final String PREF_LOGGED_IN_EMAIL ="ch.cybeno.homefinder.userdata.logged.in.email";
    private static final String PREF_LOGGED_IN_ACCOUNTGID ="ch.cybeno.homefinder.userdata.logged.in.accountgid";

    /**
     * Replays a login stored under the older keys into CybenoUserManager, with empty strings where
     * the email or account id is missing.
     */
    private void migrateToCybenoUserManagerOnce(){
        SharedPreferences prefs = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_USER_DATA, Context.MODE_PRIVATE);
        boolean hasBeenDone = prefs.getBoolean(PREF_MIGRATION_DONE_COMPARISUSERMANAGER,false);

        // The marker is set at the end whether or not a login was found, so this body runs at most
        // once per installation.
        if(hasBeenDone) {
            return;
        }

        boolean isUserLoggedIn = prefs.getBoolean(PREF_IS_USER_LOGGED_IN, false);
        if(isUserLoggedIn)
        {
            String email = prefs.getString(PREF_LOGGED_IN_EMAIL,"");
            String accountGid = prefs.getString(PREF_LOGGED_IN_ACCOUNTGID,"");

            //do migration
            CybenoUserManager.getInstance().successfulLogin(email, accountGid);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_MIGRATION_DONE_COMPARISUSERMANAGER, true);
        editor.commit();
    }

    private static final String PREF_LOGGED_IN_EMAIL_HF = "logged_in_email";
    private static final String PREF_IS_USER_LOGGED_IN_HF = "PREF_IS_USER_LOGGED_IN";
    private static final String PREF_RAW_COOKIE_STRING_HF = "PREF_RAW_COOKIE_STRING";

    /**
     * Two independent steps: the login is replayed only when CybenoUserManager has no user and the
     * older flag is true, and it carries no account id. The cookie step runs regardless of login
     * state.
     */
    public void migrateUser() {
        if(!CybenoUserManager.getInstance().isUserLoggedIn() && PreferencesHelper.getInstance().getOldHFBoolean(PREF_IS_USER_LOGGED_IN_HF)) {
            CybenoUserManager.getInstance().successfulLogin(PreferencesHelper.getInstance().getOldHFString(PREF_LOGGED_IN_EMAIL_HF), null);
        }

        // Old values are not removed, so each call saves the same parsed cookies again for the
        // webservice origin.
        String cookieHF = PreferencesHelper.getInstance().getOldHFString(PREF_RAW_COOKIE_STRING_HF);
        if (!TextUtils.isEmpty(cookieHF)) {
            Log.d(TAG, "Migrating stored cookies");
            List<Cookie> parsedCookie = CookiesHelper.parseCookieString(cookieHF);
            // An unparseable or empty cookie string leaves the cookie jar unchanged.
            if (parsedCookie != null && parsedCookie.size() > 0) {
                CustomPersistentCookieJar.getInstance().saveFromResponse(EnvironmentHelper.getWebserviceOrigin(), parsedCookie);
            }
        }
    }
    //endregion

    //region Accessor methods
    public boolean isUserLoggedIn() {
        // No login data is cached here; each accessor reads CybenoUserManager at the moment of the
        // call.
        return CybenoUserManager.getInstance().isUserLoggedIn();
    }

    public String getEmail() {
        return CybenoUserManager.getInstance().getUserEmail();
    }

    public String getAccountGID() {
        return CybenoUserManager.getInstance().getUserAccountGid();
    }

    public String getUserNameFromEmail() {
        return CybenoUserManager.getInstance().getUserNameFromEmail();
    }

    public void setAccountGID(String accountGID) {
        CybenoUserManager.getInstance().setUserAccountGid(accountGID);
    }

    public void successfulLogout() {
        CybenoUserManager.getInstance().successfulLogout();
    }
    //endregion

    //region fav/ss sync
    public boolean isSyncFav() {
        return isSyncFav;
    }

    /**
     * Each setter writes both flags to storage immediately.
     */
    void setSyncFav(boolean syncFav) {
        isSyncFav = syncFav;
        save();
    }

    public boolean isSyncSS() {
        return isSyncSS;
    }

    public void setSyncSS(boolean syncSS) {
        isSyncSS = syncSS;
        save();
    }

    /**
     * Shows a dialog asking the user if favorites should be synchronized from local storage to server
     */
    private void showConfirmFavSync(Activity activity) {
        // With no activity, the method returns without showing a dialog and without posting the
        // login events.
        if (null == activity) {
            return;
        }

        int count = FavoriteManager.getInstance().countFavInLocal();

        if (count > 0) {
            AlertUtil.showConfirm(activity,
                    ResourceUtil.getString(R.string.Alert_myCybeno_synchronization_title),
                    String.format(ResourceUtil.getString(R.string.Alert_myCybeno_synchronization_message),
                            count, count),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Favorite sync is turned on only when the user confirms, whereas
                            // subscription sync is turned on at every login.
                            setSyncFav(true);

                            FavoriteManager.getInstance().synchronizeFavorites(true,null);
                        }
                    },
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs however the dialog closes, so the login events follow both
                            // confirming and dismissing.
                            sendEventSuccessfulLogin();
                        }
                    });
        }
        else {
            // With no local favorites there is nothing to ask, so the events are posted at once.
            sendEventSuccessfulLogin();
        }
    }

    private void sendEventSuccessfulLogin() {
        // Three events are posted in order, and the last one carries the login state as read at
        // this moment.
        EventBus.getDefault().post(new FavConfirmEvent(true));
        EventBus.getDefault().post(new FavEvent(TAG));
        EventBus.getDefault().post(new UserEvent(isUserLoggedIn()));
    }

    /**
     * Logs the user out when the server reports that access is not granted
     */
    void handleRequestFailure(MobileApiResponseBase response) {
        // A null response is ignored.
        if ((null == response)) {
            return;
        }

        // Only react if a user is logged in and the server requires him to log in again (status 20800)
        if (getInstance().isUserLoggedIn() &&
                (null != response.getHeader()) &&
                (response.getHeader().getStatusCode().equals(20800))) {
            // The logout happens before the alert is built, so the favorite count passed to the
            // alert is read after the logout.
            successfulLogout();

            AlertUtil.showAccessNotGranted(ContextHelper.getCurrentActivity(),
                    FavoriteManager.getInstance().countFavInLocal(), null);
        }
    }

    public void showMyCybenoPopupDialog(Activity activity, final boolean isFavorite) {

        // The popup is offered only to users who are not logged in.
        if(getInstance().isUserLoggedIn()) {
            return;
        }

        AlertUtil.showMyCybenoPopupDialog(activity,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The first button dismisses the reminder for favorites or for search
                        // subscriptions, depending on isFavorite.
                        if (isFavorite) {
                            FavoriteManager.getInstance().invalidateFavoriteAlert();
                        } else {
                            SearchSubcriptionsManager.getInstance().invalidateSubscriptionAlert();
                        }
                        dialog.cancel();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This singleton is created with new rather than by Hilt, so it obtains
                        // LogInUseCase through the entry point declared below. This button does
                        // not cancel the dialog.
                        UserManagerEntryPoint provider = EntryPoints.get(ContextHelper.getAppContext(), UserManagerEntryPoint.class);
                        provider.provideLogInUseCase().invoke();
                    }
                }
        );
    }
    //endregion

    @Override
    public void userLoginStateDidChange(boolean loggedIn) {
        if(loggedIn) {
            setSyncSS(true);
            save();

            // A stored activity takes precedence over the current one, and it is cleared so a
            // later login does not reuse it.
            showConfirmFavSync(mActivityLoggedInFrom != null ? mActivityLoggedInFrom : ContextHelper.getCurrentActivity());
            mActivityLoggedInFrom = null;
        }
        else {
            // Logout clears and saves both flags, removes data tied to the account, and posts a
            // UserEvent carrying the new state.
            setSyncFav(false);
            setSyncSS(false);
            FavoriteManager.getInstance().removeAllBelongingToAnAccount();
            SearchSubcriptionsManager.getInstance().removeAllBelongingToAnAccount();
            EventBus.getDefault().post(new UserEvent(isUserLoggedIn()));
        }
    }

    /**
     * Lets code that is not injected fetch LogInUseCase from the application-wide Hilt component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface UserManagerEntryPoint {
        LogInUseCase provideLogInUseCase();
    }
}
