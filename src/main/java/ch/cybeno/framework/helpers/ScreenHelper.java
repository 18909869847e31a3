package ch.cybeno.framework.helpers;

import android.util.DisplayMetrics;

public class ScreenHelper {
    /**
     * The screen width in portrait orientation, in pixels.
     */
    public static int getWidthPortrait() {
        DisplayMetrics metrics = ContextHelper.getAppContext().getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
