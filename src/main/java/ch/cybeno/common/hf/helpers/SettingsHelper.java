/*
 * Persists server settings into preferences and reads them back with defaults for keys that were
 * never saved. fetchSettings loads the settings on a worker thread and posts them as a
 * SettingsUpdatedEvent. saveSettings writes each field plus a save timestamp, and may also update
 * the account GID in UserManager. Most getters read preferences on every call, but the image max
 * size is cached in a static field after its first read.
 */
package ch.cybeno.common.hf.helpers;

import android.text.TextUtils;

import ch.cybeno.common.hf.events.SettingsUpdatedEvent;
import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.utils.ThreadUtils;
import ch.cybeno.common.hf.webservices.SettingsWebservice;
import ch.cybeno.common.hf.webservices.responseobjects.SettingsResponse;
import ch.cybeno.framework.helpers.PreferencesHelper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SettingsHelper {

    /**
     * Written on each save with milliseconds since the epoch; nothing in this class reads it back.
     */
    private static final String SETTINGS_LAST_SAVE_TIME = "settingsResponse_LastSaveTime";

    private static final String SETTINGS_IMG_MAX_SIZE_PREF_KEY = "settingsResponse_ImageMaxSize";
    private static final String SETTINGS_SESSION_DURATION_KEY = "settingsResponse_SessionDuration";
    private static final String SETTINGS_SUPPORTED_PORTALS_VERSION_KEY = "settingsResponse_SupportedPortalsVersion";
    private static final String SETTINGS_STUFFLE_ACCEPT_NEW_ADS_KEY = "settingsResponse_StuffleAcceptNewAds";
    private static final String SETTINGS_SHOW_MOBILE_ADS_RESULT_LIST_KEY = "settingsResponse_ShowMobileAdsResultList";
    private static final String SETTINGS_SHOW_MOBILE_ADS_DETAIL_KEY = "settingsResponse_ShowMobileAdsDetail";
    private static final String SETTINGS_MAX_PHOTOS_RESULT_GALLERY = "settingsResponse_MaxPhotosResultGallery";
    private static final String SETTINGS_IS_ONE_CLICK_CONTACT_ENABLED = "settingsResponse_IsOneClickContactEnabled";
    private static final String SETTINGS_IS_CYBENO_POINTS_ENABLED = "settingsResponse_IsCybenoPointsEnabled";

    /**
     * Zero means not yet loaded; saveSettings does not touch it, so getImageMaxSize keeps the
     * first value read for the life of the process.
     */
    private static int cachedImageMaxSize;


    public static void saveSettings(SettingsResponse settingsResponse) {
        PreferencesHelper.getInstance().setLong(SETTINGS_LAST_SAVE_TIME, new Date().getTime());

        PreferencesHelper.getInstance().setInt(SETTINGS_IMG_MAX_SIZE_PREF_KEY, settingsResponse.getImageMaxSize());
        PreferencesHelper.getInstance().setInt(SETTINGS_SESSION_DURATION_KEY, settingsResponse.getSessionDuration());
        PreferencesHelper.getInstance().setInt(SETTINGS_SUPPORTED_PORTALS_VERSION_KEY, settingsResponse.getSupportedPortalsReferenceVersion());
        PreferencesHelper.getInstance().setBoolean(SETTINGS_STUFFLE_ACCEPT_NEW_ADS_KEY, settingsResponse.getDoesStuffleAcceptNewAds());
        // Needs non-null ad manager settings; if they are null, the call throws after the earlier
        // keys have already been written.
        PreferencesHelper.getInstance().setBoolean(SETTINGS_SHOW_MOBILE_ADS_RESULT_LIST_KEY, settingsResponse.getGoogleAdManagerSettings().isShowMobileAdsResultList());
        PreferencesHelper.getInstance().setBoolean(SETTINGS_SHOW_MOBILE_ADS_DETAIL_KEY, settingsResponse.getGoogleAdManagerSettings().isShowMobileAdsDetail());
        PreferencesHelper.getInstance().setBoolean(SETTINGS_IS_ONE_CLICK_CONTACT_ENABLED, settingsResponse.getOneClickContactEnabled());
        PreferencesHelper.getInstance().setBoolean(SETTINGS_IS_CYBENO_POINTS_ENABLED, settingsResponse.getCybenoPointsEnabled());
        PreferencesHelper.getInstance().setInt(SETTINGS_MAX_PHOTOS_RESULT_GALLERY, settingsResponse.getMaxPhotosResultGallery());

        // An empty account GID leaves the one already held by UserManager unchanged.
        if (!TextUtils.isEmpty(settingsResponse.getAccountGID())) {
            UserManager.getInstance().setAccountGID(settingsResponse.getAccountGID());
        }
    }

    public static int getImageMaxSize() {
        // A stored value of 0 is indistinguishable from unloaded, so it is read from preferences
        // again on every call.
        if (cachedImageMaxSize == 0) {
            // Falls back to 1080 when no settings were ever saved.
            cachedImageMaxSize = PreferencesHelper.getInstance().getInt(SETTINGS_IMG_MAX_SIZE_PREF_KEY, 1080);
        }

        return cachedImageMaxSize;
    }

    public static int getCachedSupportedPortalsVersion() {
        // Defaults to version 1 before the first save.
        return PreferencesHelper.getInstance().getInt(SETTINGS_SUPPORTED_PORTALS_VERSION_KEY, 1);
    }

    public static boolean showGoogleAdManagerMobileAdsResultList() {
        return PreferencesHelper.getInstance().getBoolean(SETTINGS_SHOW_MOBILE_ADS_RESULT_LIST_KEY);
    }

    public static boolean showGoogleAdManagerMobileAdsDetail() {
        return PreferencesHelper.getInstance().getBoolean(SETTINGS_SHOW_MOBILE_ADS_DETAIL_KEY);
    }

    public static boolean doesStuffleAcceptNewAds() {
        if (!PreferencesHelper.getInstance().keyExists(SETTINGS_STUFFLE_ACCEPT_NEW_ADS_KEY)) {
            return true; // if key does not exist we suppose that stuffle will accept the new ad
        } else {
            return PreferencesHelper.getInstance().getBoolean(SETTINGS_STUFFLE_ACCEPT_NEW_ADS_KEY);
        }
    }

    public static boolean isOneClickContactEnabled() {
        return PreferencesHelper.getInstance().getBoolean(SETTINGS_IS_ONE_CLICK_CONTACT_ENABLED);
    }

    public static boolean isCybenoPointsEnabled() {
        if (!PreferencesHelper.getInstance().keyExists(SETTINGS_IS_CYBENO_POINTS_ENABLED)) {
            return false; // point system is disable by default, no keyExists means none points.
        } else {
            return PreferencesHelper.getInstance().getBoolean(SETTINGS_IS_CYBENO_POINTS_ENABLED);
        }
    }

    public static int getMaxPhotosResultGallery() {
        // Defaults to 5 photos before the first save.
        return PreferencesHelper.getInstance().getInt(SETTINGS_MAX_PHOTOS_RESULT_GALLERY, 5);
    }

    public static void fetchSettings() {
        // The webservice call runs off the calling thread, and the event is posted from that
        // worker thread; subscribers pick their delivery thread through EventBus thread modes.
        ThreadUtils.getInstance().runInThread(() -> {
            SettingsResponse settingsResponse = new SettingsWebservice().getSettings();
            EventBus.getDefault().post(new SettingsUpdatedEvent(settingsResponse));
        });
    }

}
