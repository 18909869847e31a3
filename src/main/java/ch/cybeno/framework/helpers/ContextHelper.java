/*
 * Static holder for the app context, the current activity and the main activity. It only keeps
 * what callers set, so each getter returns null until its setter has run. FormatHelper and
 * AppConfigurationHelper read the app context from here.
 */
package ch.cybeno.framework.helpers;

import android.app.Activity;
import android.content.Context;

public class ContextHelper {
    private static Context appContext;
    private static Activity currentActivity;
    private static Activity mainActivity;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }
}
