/*
 * Keeps the login flag, email and account id in PreferencesHelper, so they outlive the process,
 * and tells registered listeners each time a login or logout is recorded. The singleton is created
 * lazily under a lock, while all of its user state lives in preferences. Listeners sit in a
 * copy-on-write list and are called on the main thread, so they may register or unregister while a
 * notification runs.
 */
package ch.cybeno.framework.managers;

import android.os.Handler;
import android.os.Looper;

import ch.cybeno.framework.helpers.PreferencesHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the signed-in user (stored in preferences) and tells its listeners, on the main thread,
 * when the login state changes.
 */
public class CybenoUserManager {

    public interface CybenoUserManagerStateChangeListener {
        void userLoginStateDidChange(boolean isUserLoggedIn);
    }

    private static final String PREF_IS_USER_LOGGED_IN = "CybenoUserManager_isUserLoggedIn";
    private static final String PREF_USER_EMAIL = "CybenoUserManager_userEmail";
    private static final String PREF_USER_ACCOUNT_GID = "CybenoUserManager_userAccountGid";

    private static CybenoUserManager instance;

    /**
     * With copy-on-write, the loop in notifyListeners iterates a snapshot, so additions or
     * removals made during a notification do not throw.
     */
    private final List<CybenoUserManagerStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized CybenoUserManager getInstance() {
        if (instance == null) {
            instance = new CybenoUserManager();
        }
        return instance;
    }

    public boolean isUserLoggedIn() {
        return PreferencesHelper.getInstance().getBoolean(PREF_IS_USER_LOGGED_IN);
    }

    public void successfulLogin(String email, String gid) {
        PreferencesHelper.getInstance().setString(PREF_USER_EMAIL, email);
        PreferencesHelper.getInstance().setString(PREF_USER_ACCOUNT_GID, gid);
        // The flag is written last, after the user's data; all three writes go through apply.
        PreferencesHelper.getInstance().setBoolean(PREF_IS_USER_LOGGED_IN, true);
        // Listeners are notified even if the user was already logged in, so a repeated login
        // notifies them again.
        notifyListeners(true);
    }

    public void successfulLogout() {
        // A null value removes these keys, so afterwards getUserEmail and getUserAccountGid read
        // as empty strings rather than null.
        PreferencesHelper.getInstance().setString(PREF_USER_EMAIL, null);
        PreferencesHelper.getInstance().setString(PREF_USER_ACCOUNT_GID, null);
        PreferencesHelper.getInstance().setBoolean(PREF_IS_USER_LOGGED_IN, false);
        notifyListeners(false);
    }

    public String getUserEmail() {
        return PreferencesHelper.getInstance().getString(PREF_USER_EMAIL);
    }

    public String getUserAccountGid() {
        return PreferencesHelper.getInstance().getString(PREF_USER_ACCOUNT_GID);
    }

    public void setUserAccountGid(String accountGid) {
        PreferencesHelper.getInstance().setString(PREF_USER_ACCOUNT_GID, accountGid);
    }

    public String getUserNameFromEmail() {
        String email = getUserEmail();
        // Returns the part before the first @; a value without @ is returned whole.
        return email == null || !email.contains("@") ? email : email.substring(0, email.indexOf('@'));
    }

    public void addCybenoUserManagerStateChangeListener(CybenoUserManagerStateChangeListener listener) {
        // Adding the same listener twice has no effect, so it is notified only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCybenoUserManagerStateChangeListener(CybenoUserManagerStateChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(boolean isUserLoggedIn) {
        Runnable notify = () -> {
            for (CybenoUserManagerStateChangeListener listener : listeners) {
                listener.userLoginStateDidChange(isUserLoggedIn);
            }
        };
        // On the main thread the listeners run synchronously. From other threads the notification
        // is posted to the main looper, so the caller returns before the listeners run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }
}
