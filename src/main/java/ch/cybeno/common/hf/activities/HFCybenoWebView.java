package ch.cybeno.common.hf.activities;

import android.content.Context;

import ch.cybeno.framework.R;
import ch.cybeno.framework.activities.CybenoWebView;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.UrlHelper;

public class HFCybenoWebView extends CybenoWebView {
	static final String appCode = "HF";
	
	public static void startLogin(Context context) {
		// Passes forceReload as false.
		startLogin(context, false);
	}
	
	public static void startLogin(Context context, boolean forceReload) {
		// Opens the auth URL built for this app's code, using the MyCybeno string as title.
		start(context, new UrlHelper(appCode).getAuthUrl(),
				ResourceUtil.getString(R.string.MyCybeno), forceReload);
	}

}
