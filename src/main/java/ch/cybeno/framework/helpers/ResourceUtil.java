/*
 * Looks up strings, colours and drawables through ContextHelper's application context, so callers
 * need no context of their own. The name-based lookups turn a resource name into an id at runtime
 * and fall back to the name itself when no such resource exists.
 */
package ch.cybeno.framework.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

public class ResourceUtil {
    public static String getString(int resId) {
        return ContextHelper.getAppContext().getString(resId);
    }

    /**
     * The "one" string for exactly 1, else the "other" one, each formatted with the number.
     */
    public static String getQuantityString(int oneResId, int otherResId, Number number) {
        double value = number.doubleValue();
        // The number is compared as a double, so 1.0 picks the one-string while 1.5 and 0 pick the
        // other; the chosen string's placeholder receives FormatHelper's rendering of the value.
        return String.format(getString(value == 1 ? oneResId : otherResId), FormatHelper.formatNumberDouble(value));
    }

    public static String getStringResourceByName(String name) {
        return getStringResourceByName(ContextHelper.getAppContext(), name);
    }

    public static String getStringResourceByName(Context context, String name) {
        int resId = getIdResourceByName(context, name);
        // An unknown name comes back unchanged, so a missing string shows the raw name instead of
        // throwing.
        return resId == 0 ? name : context.getString(resId);
    }

    /**
     * The id of the string resource with that name, 0 when there is none.
     */
    public static int getIdResourceByName(Context context, String name) {
        // getIdentifier returns 0 when no string resource has that name, and a null name
        // short-circuits to the same 0.
        return name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * The colour as "#RRGGBB".
     */
    public static String getColor(int colorResId) {
        // Masking with 0xFFFFFF drops the alpha byte, so 0x80FF0000 becomes "#FF0000" and any
        // transparency is lost.
        return String.format("#%06X", 0xFFFFFF & getColorRes(colorResId));
    }

    public static int getColorRes(int colorResId) {
        return ContextCompat.getColor(ContextHelper.getAppContext(), colorResId);
    }

    public static Drawable getDrawable(int drawableResId) {
        return ContextCompat.getDrawable(ContextHelper.getAppContext(), drawableResId);
    }

    public static Spanned fromHtml(String html) {
        // Legacy mode separates block-level elements with blank lines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
