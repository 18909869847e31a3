/*
 * Static helpers that show a short or long toast with the application context from ContextHelper.
 * Each length takes either a string resource id, which is resolved with getString, or a ready
 * message string.
 */
package ch.cybeno.common.hf.utils;

import android.widget.Toast;

import ch.cybeno.framework.helpers.ContextHelper;

public class ToastUtils {
	public static void showShort(int msgId) {
		Toast.makeText(ContextHelper.getAppContext(),
				ContextHelper.getAppContext().getString(msgId),
				Toast.LENGTH_SHORT).show();
	}

	public static void showShort(String msg) {
		Toast.makeText(ContextHelper.getAppContext(), msg, Toast.LENGTH_SHORT)
				.show();
	}

	public static void showLong(int msgId) {
		Toast.makeText(ContextHelper.getAppContext(),
				ContextHelper.getAppContext().getString(msgId),
				Toast.LENGTH_LONG).show();
	}

	public static void showLong(String msg) {
		Toast.makeText(ContextHelper.getAppContext(), msg, Toast.LENGTH_LONG)
				.show();
	}
}
