package ch.cybeno.common.hf.models;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fields read from one push-notification JSON payload; fields stay at their defaults
 * when the payload lacks them.
 */
public class FcmNotificationData {
    /**
     * Push Notification Type
     */
    int mPushNotificationType = 0;

    /**
     * Badge Number
     */
    int mBadge = -1;

    /**
     * Localized Action Key
     */
    String mLocalizedActionKey;

    /**
     * Localized Text Key
     */
    String mLocalizedTextKey;

    /**
     * Array of Parameters for Localized Text Key
     */
    JSONArray mLocalizedTextArgs;

    /**
     * Activity GID the Push Notification is refering to
     */
    String mActivityGID;

    /**
     * Params Payload
     */
    public FcmNotificationData(String payload) {
        // An empty or null payload leaves every field at its default.
        fromJson(payload);
    }

    /**
     * Get mPushNotificationType - Push Notification Type
     */
    public int getPushNotificationType() {
        return mPushNotificationType;
    }

    /**
     * Set mPushNotificationType - Push Notification Type
     */
    public void setPushNotificationType(int pushNotificationType) {
        /* check if the given PushNotificationType is one of the allowed values */
        if (pushNotificationType == 1 | pushNotificationType == 2) {
            mPushNotificationType = pushNotificationType;
        } else {
            mPushNotificationType = 0;
        }
    }

    /**
     * Get mBadge
     */
    public int getBadge() {
        return mBadge;
    }

    /**
     * Set mBadge
     */
    public void setBadge(int badge) {
        mBadge = badge;
    }

    /**
     * Get mLocalizedActionKey
     */
    public String getLocalizedActionKey() {
        return mLocalizedActionKey;
    }

    /**
     * Set mLocalizedActionKey
     */
    public void setLocalizedActionKey(String localizedActionKey) {
        mLocalizedActionKey = localizedActionKey;
    }

    /**
     * Get mLocalizedTextKey
     */
    public String getLocalizedTextKey() {
        return mLocalizedTextKey;
    }

    /**
     * Set mLocalizedTextKey
     */
    public void setLocalizedTextKey(String localizedTextKey) {
        mLocalizedTextKey = localizedTextKey;
    }

    /**
     * Get mLocalizedTextArgs
     */
    public JSONArray getLocalizedTextArgs() {
        return mLocalizedTextArgs;
    }

    /**
     * Set mLocalizedTextArgs
     */
    public void setLocalizedTextArgs(JSONArray localizedTextArgs) {
        mLocalizedTextArgs = localizedTextArgs;
    }

    /**
     * Get mActivityGID - Activity GID the Push Notification is refering to
     */
    public String getActivityGID() {
        return mActivityGID;
    }

    /**
     * Set mActivityGID - Activity GID the Push Notification is refering to
     */
    public void setActivityGID(String activityGID) {
        mActivityGID = activityGID;
    }

    /**
     * Parses the given JSON String and takes all information into this object.
     */
    public void fromJson(String jsonString) {
        // Null or "" is not parsed, so no exception is thrown and nothing is set.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        // A JSONException from a missing required key ends parsing; fields set before it keep
        // their values and the rest keep their defaults.
        try {
            // Get the JSON object from the data
            JSONObject notification = new JSONObject(jsonString);

            // "actionid" - Push Notification Type
            if (notification.getString("actionid") != null) {
                // "actionid" arrives as a string and is parsed to an int before validation.
                setPushNotificationType(Integer.parseInt(notification.getString("actionid")));
            }

            // "gid" - Activity GID the Push Notification is refering to
            setActivityGID(notification.getString("gid"));

            // "gcm" holds a nested JSON object encoded as a string, so it is parsed a second time.
            if (notification.getString("gcm") != null) {
                JSONObject apsObject = new JSONObject(notification.getString("gcm"));

                // "gcm.badge" - Badge Number

                if (!apsObject.isNull("badge")) {
                    setBadge(apsObject.getInt("badge"));
                }

                // "gcm.alert"
                JSONObject alertObject = apsObject.getJSONObject("alert");

                // "alert" must be present in the gcm object, otherwise getJSONObject() throws and parsing
                // stops here.
                if (alertObject != null) {
                    // "gcm.alert.badge" - Badge Number
                    if (!alertObject.isNull("badge")) {
                        // Runs after the gcm-level badge, so an alert badge overrides it, e.g. gcm
                        // 3 and alert 5 give 5.
                        setBadge(alertObject.getInt("badge"));
                    }

                    // "gcm.alert.loc-key" - Localized Text Key
                    if (!alertObject.isNull("loc-key")) {
                        setLocalizedTextKey(alertObject.getString("loc-key"));
                    }

                    // "gcm.alert.loc-args" - Array of Parameters for Localized Text Key
                    if (!alertObject.isNull("loc-args")) {
                        setLocalizedTextArgs(alertObject.getJSONArray("loc-args"));
                    }

                    // "gcm.alert.action-loc-key" - Localized Action Key
                    if (!alertObject.isNull("action-loc-key")) {
                        setLocalizedActionKey(alertObject.getString("action-loc-key"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
