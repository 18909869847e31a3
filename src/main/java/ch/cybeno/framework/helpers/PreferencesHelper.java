/*
 * Wraps SharedPreferences behind a lazily created singleton. The typed getters and setters work on
 * the app's own "cybeno_preferences" file, while the getOld readers look in the package-named
 * default file. Every call opens the file again through ContextHelper's application context, so
 * that context must be available before any use. Writes go through apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package ch.cybeno.framework.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    private static PreferencesHelper instance;

    public static synchronized PreferencesHelper getInstance() {
        if (instance == null) instance = new PreferencesHelper();
        return instance;
    }

    /**
     * The file is fetched on each call rather than held; Android hands back the same instance for
     * the same name, so repeated lookups stay cheap.
     */
    private SharedPreferences prefs() {
        return ContextHelper.getAppContext().getSharedPreferences("cybeno_preferences", Context.MODE_PRIVATE);
    }

    // The preferences of the earlier app version: the default preferences file.
    private SharedPreferences oldPrefs() {
        Context context = ContextHelper.getAppContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // Missing keys read as false, and missing strings read as an empty string, so a stored
        // empty string and an absent key look the same; keyExists tells them apart.
        return prefs().getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setString(String key, String value) {
        // Android's editor treats a null value as removing the key, which CybenoUserManager relies
        // on at logout.
        prefs().edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public boolean keyExists(String key) {
        return prefs().contains(key);
    }

    public boolean getOldHFBoolean(String key) {
        return oldPrefs().getBoolean(key, false);
    }

    public String getOldHFString(String key) {
        return oldPrefs().getString(key, "");
    }

    /**
     * Absent keys read as 0.
     */
    public int getOldInt(String key) {
        return oldPrefs().getInt(key, 0);
    }
}
