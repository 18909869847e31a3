/*
 * Hands out view ids from View.generateViewId, unique among the ids it generates in this process.
 */
package ch.cybeno.framework.helpers;

import android.view.View;

public class GenerateViewIdHelper {
    public static int get() {
        return View.generateViewId();
    }
}
