/*
 * Keeps the Firebase messaging token and a flag saying whether the server has it, mirroring both
 * in preferences so they survive restarts. updateFcmToken stores a changed token, resets the flag
 * and calls trySendingTokenToServer, which lets only one request run at a time. The callback marks
 * the token stored only if the response succeeded and the token did not change meanwhile, and it
 * sends again if the token did change. A failure leaves the flag false until
 * trySendingTokenToServer is called again.
 */
package ch.cybeno.common.hf.helpers;

import android.text.TextUtils;
import android.util.Log;

import ch.cybeno.common.hf.webservices.PushNotificationWebService;
import ch.cybeno.common.hf.webservices.responseobjects.ResultListResponse;
import ch.cybeno.framework.helpers.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmTokenHelper {

    private static final String TAG = "FcmTokenHelper";
    private static FcmTokenHelper sInstance;

    private static final String PROPERTY_FCM_TOKEN = "ch.cybeno.homefinder.fcm_token";
    private static final String PROPERTY_FCM_TOKEN_HAS_BEEN_STORED_ON_SERVER = "ch.cybeno.homefinder.fcm_token_has_been_stored_on_server";

    /**
     * Both fields are read from preferences when the singleton is first built, so
     * PreferencesHelper must be ready before getInstance.
     */
    private String currentFcmToken = PreferencesHelper.getInstance().getString(PROPERTY_FCM_TOKEN);
    private boolean currentFcmTokenHasBeenStoredOnServer = PreferencesHelper.getInstance().getBoolean(PROPERTY_FCM_TOKEN_HAS_BEEN_STORED_ON_SERVER);

    /**
     * Set before the request and cleared in both callbacks, so overlapping calls are skipped.
     */
    private boolean webserviceRunning;
    private boolean sandBox = false;

    private FcmTokenHelper() {
    }

    public static FcmTokenHelper getInstance() {
        if (sInstance == null) {
            sInstance = new FcmTokenHelper();
        }
        return sInstance;
    }

    public boolean isSandBox() {
        return sandBox;
    }

    public void setSandBox(boolean sandBox) {
        this.sandBox = sandBox;
    }

    public String getCurrentFcmToken() {
        // An empty stored token reads as null, so updateFcmToken treats any new non-empty token as
        // a change.
        if (TextUtils.isEmpty(currentFcmToken)) {
            Log.i(TAG, "Firebase Messaging Token not found.");
            return null;
        }
        return currentFcmToken;
    }

    private void setCurrentFcmToken(String currentFcmToken) {
        this.currentFcmToken = currentFcmToken;
        PreferencesHelper.getInstance().setString(PROPERTY_FCM_TOKEN, this.currentFcmToken);
        Log.d(TAG, "Firebase Messaging Token updated.");
    }

    private void setCurrentFcmTokenHasBeenStoredOnServer(boolean currentFcmTokenHasBeenStoredOnServer) {
        this.currentFcmTokenHasBeenStoredOnServer = currentFcmTokenHasBeenStoredOnServer;
        PreferencesHelper.getInstance().setBoolean(PROPERTY_FCM_TOKEN_HAS_BEEN_STORED_ON_SERVER, this.currentFcmTokenHasBeenStoredOnServer);
    }

    public void updateFcmToken(String newFcmToken) {
        if (TextUtils.isEmpty(newFcmToken)) {
            return;
        }

        // An unchanged token keeps the flag, so it is still sent if an earlier attempt did not
        // reach the server.
        if (!newFcmToken.equals(getCurrentFcmToken())) {
            setCurrentFcmToken(newFcmToken);
            setCurrentFcmTokenHasBeenStoredOnServer(false);
        }
        trySendingTokenToServer();
    }

    public void trySendingTokenToServer() {
        if (!webserviceRunning && !currentFcmTokenHasBeenStoredOnServer) {
            webserviceRunning = true;
            PushNotificationWebService pushNotificationWebService = new PushNotificationWebService();
            // Captures the value sent so the callback can tell whether the token was replaced
            // while the request ran.
            final String sentFcmToken = currentFcmToken;
            pushNotificationWebService.updateToken(sentFcmToken, new Callback<ResultListResponse>() {
                @Override
                public void onResponse(Call<ResultListResponse> call, Response<ResultListResponse> response) {
                    // Example: token A is in flight and B arrives; updateFcmToken(B) clears the
                    // flag but skips sending; when A's response comes the tokens differ, the flag
                    // stays false and B is sent.
                    boolean tokenUnchanged = TextUtils.equals(sentFcmToken, currentFcmToken);
                    setCurrentFcmTokenHasBeenStoredOnServer(response.isSuccessful() && tokenUnchanged);
                    webserviceRunning = false;
                    if (!tokenUnchanged) {
                        trySendingTokenToServer();
                    }
                }

                @Override
                public void onFailure(Call<ResultListResponse> call, Throwable throwable) {
                    // There is no automatic retry here; the next updateFcmToken or
                    // trySendingTokenToServer call tries again.
                    setCurrentFcmTokenHasBeenStoredOnServer(false);
                    webserviceRunning = false;
                }
            });
        }
    }
}
