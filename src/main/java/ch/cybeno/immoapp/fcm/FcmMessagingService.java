/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages go to FcmNotificationHelper after
 * the application context is stored in ContextHelper, and refreshed registration tokens go to
 * FcmTokenHelper.
 */
package ch.cybeno.immoapp.fcm;

import android.util.Log;

import ch.cybeno.common.hf.helpers.FcmTokenHelper;
import ch.cybeno.framework.helpers.ContextHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FcmMessagingService extends FirebaseMessagingService {

    private static final String TAG = FcmMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "FCM onMessageReceived");
        // This must come before the helper call, because the helper reads the context only through
        // ContextHelper.getAppContext for resources, notification services and intents.
        ContextHelper.setAppContext(getApplicationContext());
        FcmNotificationHelper.getInstance().handleIncomingPushNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);

        FcmTokenHelper.getInstance().updateFcmToken(newToken);
        Log.d(TAG, "FCM onNewToken");
    }
}
