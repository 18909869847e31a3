/*
 * Turns incoming push messages into app behaviour and manages the two notification channels those
 * messages use. Parsing picks a payload type from the integer "actionid" data value. Marketing
 * payloads are posted on the default EventBus, and search-subscription payloads are shown as
 * system notifications that open MainActivity. Showing a notification looks up localized strings
 * by resource name and builds the launch intent only when the saved search still exists locally.
 * Nearly all framework access goes through ContextHelper.getAppContext, so that context must be
 * set first, and createNotificationChannels must have run for notifications on the search channel
 * to appear on Android 8 and later.
 */
package ch.cybeno.immoapp.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ch.cybeno.common.hf.events.ReceiveMarketingNotificationEvent;
import ch.cybeno.common.hf.global.HomeFinderConstants;
import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.models.FcmNotificationData;
import ch.cybeno.common.hf.models.MarketingPushNotificationPayload;
import ch.cybeno.common.hf.models.PushNotificationPayload;
import ch.cybeno.common.hf.models.SearchSubscriptionPushNotificationPayload;
import ch.cybeno.common.hf.models.UnknownPushNotificationPayload;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.GenerateViewIdHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FcmNotificationHelper {

    private static final String TAG = FcmNotificationHelper.class.getSimpleName();

    /**
     * A GID equal to this constant is rejected by isSavedSearchSubscriptionExisting just like
     * null, before any database lookup.
     */
    private static final String NULL_GID = "00000000-0000-0000-0000-000000000000";

    /**
     * Created on the first getInstance call. The helper keeps no other instance state, so every
     * caller gets the same stateless object.
     */
    private static FcmNotificationHelper sInstance;

    /**
     * The search ID is also used by isSearchSubscriptionNotificationChannelEnabled and by the
     * notification builder. Changing it would create a new channel and leave the old one on
     * installed devices.
     */
    private static final String NOTIFICATION_CHANNEL_ID_SEARCH_SUBSCRIPTION = "NOTIFICATION_CHANNEL_ID_SEARCH_SUBSCRIPTION";
    private static final String NOTIFICATION_CHANNEL_ID_MARKETING = "marketing";

    public static FcmNotificationHelper getInstance() {
        if (sInstance == null) {
            sInstance = new FcmNotificationHelper();
        }

        return sInstance;
    }

    private FcmNotificationHelper() {
        // private constructor
    }

    /**
     * Creating a channel whose ID already exists only updates its name and description, so this
     * can run on every app start.
     */
    public void createNotificationChannels() {
        createSearchSubscriptionNotificationChannel();
        createMarketingNotificationChannel();
    }

    /**
     * The app-level check uses the passed context, while the channel lookup uses
     * ContextHelper.getAppContext.
     */
    public boolean isSearchSubscriptionNotificationChannelEnabled(final Context context) {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        if (!enabled) {
            return false;
        }

        NotificationChannel notificationChannel = ((NotificationManager) ContextHelper.getAppContext()
                .getSystemService(NotificationManager.class))
                .getNotificationChannel(NOTIFICATION_CHANNEL_ID_SEARCH_SUBSCRIPTION);

        // A channel that does not exist, for example because createNotificationChannels has not
        // run, counts as disabled, as does one the user set to importance NONE.
        return notificationChannel != null && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    private void createSearchSubscriptionNotificationChannel() {
        // Name and description are read at creation time, so they follow the device language at
        // that moment, and creating the channel again refreshes them.
        String notificationChannelName = ResourceUtil.getString(R.string.NotificationChannelSearchSubscriptionName);
        String notificationChannelDesc = ResourceUtil.getString(R.string.NotificationChannelSearchSubscriptionDescription);

        NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID_SEARCH_SUBSCRIPTION,
                notificationChannelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(notificationChannelDesc);

        NotificationManager notificationManager = ContextHelper.getAppContext().getSystemService(NotificationManager.class);
        // If no NotificationManager is returned, the channel is skipped without any log entry.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void createMarketingNotificationChannel() {
        String notificationChannelName = ResourceUtil.getString(R.string.NotificationChannelMarketingName);
        String notificationChannelDesc = ResourceUtil.getString(R.string.NotificationChannelMarketingDescription);

        NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID_MARKETING,
                notificationChannelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(notificationChannelDesc);

        NotificationManager notificationManager = ContextHelper.getAppContext().getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Payloads that are neither marketing nor search-subscription are dropped silently.
     */
    public void handleIncomingPushNotification(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() == null) {
            Log.w(TAG, "handleIncomingPushNotification: no data provided");

            return;
        }

        // This never returns null. Unrecognised or failed input yields an
        // UnknownPushNotificationPayload, which matches neither branch below.
        PushNotificationPayload notificationPayload = parsePushNotificationPayload(remoteMessage);

        if (notificationPayload instanceof MarketingPushNotificationPayload) {
            // Marketing messages are not displayed here. Whoever subscribes to
            // ReceiveMarketingNotificationEvent handles them.
            EventBus.getDefault().post(new ReceiveMarketingNotificationEvent((MarketingPushNotificationPayload) notificationPayload));
        } else if (notificationPayload instanceof SearchSubscriptionPushNotificationPayload) {
            showSearchSubscriptionNotification((SearchSubscriptionPushNotificationPayload) notificationPayload);
        }
    }

    /**
     * Returns an unknown payload if "actionid" is missing or is not an integer.
     */
    private PushNotificationPayload parsePushNotificationPayload(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        if (data == null) {
            return new UnknownPushNotificationPayload();
        }

        int actionId;
        try {
            // A missing "actionid" gives null, and Integer.parseInt(null) throws
            // NumberFormatException. It therefore ends in the same catch as a non-numeric value.
            actionId = Integer.parseInt(data.get("actionid"));
        } catch (NumberFormatException e) {
            return new UnknownPushNotificationPayload();
        }

        switch (actionId) {
            case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_OPEN_LINK: // marketing
                // Marketing messages must carry a notification part. Without one, requireNonNull
                // throws NullPointerException, which this method does not catch.
                String title = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
                String body = Objects.requireNonNull(remoteMessage.getNotification()).getBody();

                return new MarketingPushNotificationPayload(actionId, title, body, data.get("link"));
            case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_VIEW: // saved search subscription: new listing
            case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_RENEW: // saved search subscription: updated
                try {
                    // The whole data map is turned back into a JSON string for
                    // FcmNotificationData. Any exception here or in its accessors falls through to
                    // the unknown payload below.
                    JSONObject jsonPayload = new JSONObject(data);

                    FcmNotificationData fcmNotificationData = new FcmNotificationData(jsonPayload.toString());
                    List<String> args = new ArrayList<>();
                    // optString turns each array element into text, so numeric arguments such as a
                    // count become strings.
                    for (int i = 0; i < fcmNotificationData.getLocalizedTextArgs().length(); i++) {
                        args.add(fcmNotificationData.getLocalizedTextArgs().optString(i));
                    }
                    return new SearchSubscriptionPushNotificationPayload(
                            actionId,
                            fcmNotificationData.getBadge(),
                            fcmNotificationData.getLocalizedTextKey(),
                            args,
                            fcmNotificationData.getLocalizedActionKey(),
                            fcmNotificationData.getActivityGID());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached only after an exception in the block above.
                return new UnknownPushNotificationPayload();
            default:
                return new UnknownPushNotificationPayload();
        }
    }

    private void showSearchSubscriptionNotification(SearchSubscriptionPushNotificationPayload payload) {
        // Both texts start empty, so a payload without a localized key fails the emptiness check
        // below and posts nothing.
        String message = "";
        String title = "";
        if (payload.getLocalizedKey() != null) {
            // The pushed key is a resource name. For a key K, the message comes from resource K
            // and the title from resource K_Title.
            int msgId = ResourceUtil.getIdResourceByName(ContextHelper.getAppContext(),
                    payload.getLocalizedKey());
            message = ContextHelper.getAppContext().getString(msgId);

            int titleId = ResourceUtil.getIdResourceByName(ContextHelper.getAppContext(),
                    payload.getLocalizedKey() + "_Title");
            title = ContextHelper.getAppContext().getString(titleId);
        }

        String name = "";
        if ((payload.getLocalizedTextArgs() != null
                && !payload.getLocalizedTextArgs().isEmpty())) {
            // Only the first argument is used, and it fills both the %Name% and the %Count%
            // placeholder.
            name = payload.getLocalizedTextArgs().get(0);
        }
        // With arguments ["Zurich"], "New listings for %Name%" becomes "New listings for Zurich".
        // With no arguments, both placeholders are replaced by an empty string.
        String fixedMessage = message.replace("%Name%", name).replace("%Count%", name);
        String fixedTitle = title.replace("%Name%", name).replace("%Count%", name);

        // If either text is empty after substitution, no notification is posted.
        if (TextUtils.isEmpty(fixedMessage) || TextUtils.isEmpty(fixedTitle)) {
            Log.w(TAG, "renderSearchSubscriptionNotification: invalid title or message provided");

            return;
        }

        Intent notificationIntent;

        try {
            // An exception while building the intent, for example from the subscription lookup,
            // only skips this notification.
            notificationIntent = getNotificationIntent(payload);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "renderSearchSubscriptionNotification: notification intent creation failed");

            return;
        }

        // A null intent means an unknown action, or a renewal for a subscription that no longer
        // exists locally.
        if (notificationIntent == null) {
            Log.w(TAG, "renderSearchSubscriptionNotification: notification intent creation failed");

            return;
        }

        // FLAG_ONE_SHOT lets the pending intent fire once. Android 12 (S) and later require an
        // explicit mutability flag, so FLAG_IMMUTABLE is added there.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // One value serves as both the PendingIntent request code and the notification id.
        // Distinct values keep a new notification from replacing an earlier one or its intent
        // extras.
        int notificationId = GenerateViewIdHelper.get();
        PendingIntent pendingIntent = PendingIntent.getActivity(ContextHelper.getAppContext(), notificationId,
                notificationIntent, flags);

        // Tapping the notification opens the intent and, through auto-cancel, dismisses it.
        // BigTextStyle shows the full message when the notification is expanded.
        Notification notification = new NotificationCompat.Builder(ContextHelper.getAppContext(), NOTIFICATION_CHANNEL_ID_SEARCH_SUBSCRIPTION)
                .setContentTitle(fixedTitle)
                .setContentText(fixedMessage)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(fixedMessage))
                .setAutoCancel(true)
                .build();

        NotificationManagerCompat.from(ContextHelper.getAppContext()).notify(notificationId, notification);
    }

    /**
     * Returns null when there is nothing to open. Both cases put their values under the same two
     * extra keys, so a reader can tell a new listing from a renewal by the action id.
     */
    private Intent getNotificationIntent(SearchSubscriptionPushNotificationPayload payload) {
        Intent newIntent;

        switch (payload.getAction()) {
            case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_VIEW: // saved search subscription: new listing
                newIntent = getBasicNotificationIntent();

                newIntent.putExtra("ch.cybeno.homefinder.extra_notification_action_id", HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_VIEW);

                // Check for deleted subscription:
                if (payload.getBadge() == 1 && isSavedSearchSubscriptionExisting(payload.getActivityGID())) {
                    newIntent.putExtra("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID", payload.getActivityGID());
                }

                return newIntent;

            case HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_RENEW: // saved search subscription: updated
                // A renewal for a deleted subscription produces no notification at all, because
                // the caller returns on null.
                if (!isSavedSearchSubscriptionExisting(payload.getActivityGID())) {
                    return null;
                }

                newIntent = getBasicNotificationIntent();

                newIntent.putExtra("ch.cybeno.homefinder.extra_notification_action_id", HomeFinderConstants.NOTIFICATION.NOTIFICATION_DEVICE_ACTION_SEARCH_SUBSCRIPTION_RENEW);
                newIntent.putExtra("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID", payload.getActivityGID());

                return newIntent;

            default:
                // Unknown action
                return null;
        }
    }

    /**
     * Checks if a search subscription exists locally.
     * <p>
     * The passed in ActivityGID is used to validate against local data. This can be used
     * to check for deleted searches to be able to prevent attempting to open deleted subscriptions.
     *
     * @return <code>true</code> if the search subscription exists locally
     */
    private boolean isSavedSearchSubscriptionExisting(String activityGid) {
        // Because of the short-circuit order, the DAO is queried only for GIDs that are neither
        // null nor the placeholder constant.
        return activityGid != null
                && !activityGid.equals(NULL_GID)
                && SearchSubcriptionsManager.getInstance().getSubscriptionDao().findByActivityGID(activityGid) != null;
    }

    private Intent getBasicNotificationIntent() {
        Intent basicIntent = new Intent(ContextHelper.getAppContext(), MainActivity.class);
        // NEW_TASK is required when an activity is started from a non-activity context such as the
        // application context. Together with CLEAR_TASK, it discards the existing task, so
        // MainActivity starts in a fresh one.
        basicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return basicIntent;
    }
}
