/*
 * Shows Android alert dialogs for errors, confirmations and prompts. Every dialog starts from
 * builder, which sets only the title and message. The public methods then add buttons and show the
 * dialog at once, except dialogError, which returns it unshown so the caller decides when to show
 * it. Standard titles and messages come from ResourceUtil string resources, and most buttons use
 * the platform's OK and Cancel labels. A null listener leaves a button that only closes the
 * dialog.
 */
package ch.cybeno.framework.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import ch.cybeno.framework.R;

public class AlertUtil {
    /**
     * Shared base for every dialog here; the context must be able to host a window, as an Activity
     * can.
     */
    private static AlertDialog.Builder builder(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    public static void showInternetConnectionError(Context context) {
        // With no listener, OK only closes the dialog.
        showInternetConnectionError(context, null);
    }

    public static void showInternetConnectionError(Context context, DialogInterface.OnClickListener listener) {
        builder(context, ResourceUtil.getString(R.string.helpers_error_title), ResourceUtil.getString(R.string.helpers_error_internet))
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    public static void showGeneralError(Context context) {
        // Reuses the error dialog with the general message and no callback.
        showError(context, ResourceUtil.getString(R.string.helpers_error_general), null);
    }

    public static void showError(Context context, String message, DialogInterface.OnClickListener listener) {
        dialogError(context, message, listener).show();
    }

    /**
     * Returned unshown; showError is the variant that shows it right away.
     */
    public static AlertDialog dialogError(Context context, String message, DialogInterface.OnClickListener listener) {
        return builder(context, ResourceUtil.getString(R.string.helpers_error_title), message)
                .setPositiveButton(android.R.string.ok, listener).create();
    }

    /**
     * Offers the location settings; the listener runs when the user declines.
     */
    public static void showLocationSettings(final Activity activity, DialogInterface.OnClickListener listener) {
        // The settings button starts the system location-source screen from this activity and
        // calls no listener; a back-press cancel runs neither button.
        builder(activity, ResourceUtil.getString(R.string.helpers_location_settings_title), ResourceUtil.getString(R.string.helpers_location_settings_message))
                .setPositiveButton(R.string.helpers_settings, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, listener).show();
    }

    public static void showAccessNotGranted(Activity activity, int localFavoritesCount, DialogInterface.OnClickListener listener) {
        // The message resource is a format string whose placeholder takes the count, so 3 local
        // favourites appear as 3 in the text; formatting uses the default locale.
        builder(activity, ResourceUtil.getString(R.string.helpers_access_not_granted_title),
                String.format(ResourceUtil.getString(R.string.helpers_access_not_granted_message), localFavoritesCount))
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    public static void showMyCybenoPopupDialog(Activity activity, DialogInterface.OnClickListener neverListener,
                                               DialogInterface.OnClickListener laterListener, DialogInterface.OnClickListener loginListener) {
        // Neutral means never, negative means later and positive means login; each runs its own
        // listener, and any of them may be null.
        builder(activity, ResourceUtil.getString(R.string.helpers_my_account_title), ResourceUtil.getString(R.string.helpers_my_account_message))
                .setNeutralButton(R.string.helpers_never, neverListener)
                .setNegativeButton(R.string.helpers_later, laterListener)
                .setPositiveButton(R.string.helpers_login, loginListener).show();
    }

    public static void showSingleButton(Activity activity, String title, String message, String button, DialogInterface.OnClickListener listener) {
        builder(activity, title, message).setPositiveButton(button, listener).show();
    }

    public static void showConfirm(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so only OK reports back to the caller.
        builder(context, title, message).setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static void showConfirm(Activity activity, int titleResId, int messageResId, DialogInterface.OnClickListener listener) {
        // Resolves the resource ids through the activity rather than ResourceUtil, then delegates
        // to the String variant.
        showConfirm(activity, activity.getString(titleResId), activity.getString(messageResId), listener);
    }

    public static void showConfirm(Activity activity, String title, String message, DialogInterface.OnClickListener cancelListener,
                                   DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        // The dismiss listener fires after either button and after a back-press cancel, so it sees
        // every way the dialog closes.
        builder(activity, title, message).setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .setOnDismissListener(dismissListener).show();
    }
}
