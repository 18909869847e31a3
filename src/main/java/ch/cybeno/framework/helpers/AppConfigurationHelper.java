/*
 * A process-wide singleton that holds configuration set at runtime (bundle version, user agent)
 * and reads device facts from Build. It also keeps two values in PreferencesHelper under fixed
 * keys: a startup counter and a per-installation GUID. Both stored values outlive restarts for as
 * long as the preferences keep them.
 */
package ch.cybeno.framework.helpers;

import android.os.Build;

import java.util.UUID;

public class AppConfigurationHelper {
    private static final String STARTUP_COUNTER = "APP_CONFIGURATION_STARTUP_COUNTER";
    private static final String DEVICE_APPLICATION_GUID = "APP_CONFIGURATION_DEVICE_APPLICATION_GUID";
    private static AppConfigurationHelper instance;

    private String bundleVersion = "";
    private String userAgent = "";

    public static synchronized AppConfigurationHelper getInstance() {
        if (instance == null) instance = new AppConfigurationHelper();
        return instance;
    }

    public void increaseStartupCounter() {
        // The first call writes 1, since getStartupCounter falls back to 0 when nothing is stored.
        PreferencesHelper.getInstance().setInt(STARTUP_COUNTER, getStartupCounter() + 1);
    }

    public int getStartupCounter() {
        return PreferencesHelper.getInstance().getInt(STARTUP_COUNTER, 0);
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    /**
     * Kept as given.
     */
    public void setEncodedUserAgent(String encodedUserAgent) {
        this.userAgent = encodedUserAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getModelName() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        // A maker "M" and a model "X1" give "M X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getPlatform() {
        // Fixed text rather than anything read from the device.
        return "Android";
    }

    public String getBundleName() {
        return ContextHelper.getAppContext().getPackageName();
    }

    public String getDeviceApplicationGUID() {
        PreferencesHelper preferences = PreferencesHelper.getInstance();
        // A random UUID is made on the first request and stored, so later calls return the same
        // value until the preferences are cleared.
        if (!preferences.keyExists(DEVICE_APPLICATION_GUID)) {
            preferences.setString(DEVICE_APPLICATION_GUID, UUID.randomUUID().toString());
        }
        return preferences.getString(DEVICE_APPLICATION_GUID);
    }
}
