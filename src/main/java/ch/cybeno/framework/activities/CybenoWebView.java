/*
 * Hosts a web view fragment in an activity and hands it callbacks. Callers set listeners through
 * static setters, then launch the screen with one of the start overloads. onCreate reads the
 * intent extras and then calls init. By that point onAttachFragment may already have stored the
 * fragment, and initHandle copies any non-null listeners and the current URL into it. Back presses
 * and the home button are routed to the fragment's keyBack while a fragment is held.
 */
package ch.cybeno.framework.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ch.cybeno.framework.R;
import ch.cybeno.framework.fragments.CybenoWebViewFragment;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.KeyboardHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.UrlHelper;

public class CybenoWebView extends AppCompatActivity {

    /**
     * Set only by onAttachFragment; while it is null, initHandle does nothing and back presses
     * fall through to the default behaviour.
     */
    CybenoWebViewFragment webViewFragment;

    /**
     * Static, so these listeners outlive any single activity instance and are shared by every
     * launch until removeAllListener clears them.
     */
    private static CybenoWebViewFragment.nativeEventListener eventListener;
    private static CybenoWebViewFragment.nativeActionListener actionListener;
    private static CybenoWebViewFragment.webViewListener webListener;

    /**
     * Read only by updateTitle, which callers invoke after setting this field.
     */
    public String toolbarTitle = "";
    public boolean preventBrowserBack = false;
    private String urlCurrent = "";

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the running instance globally each time it becomes visible, so the most
        // recently started screen is the one recorded.
        ContextHelper.setCurrentActivity(this);
    }

    /**
     * Rewrites the given URL into its auth form through UrlHelper and uses a string resource as
     * the title, then launches with browser back disabled.
     */
    public static void startLogin(Context context, String url, boolean modal) {
        start(
                context,
                new UrlHelper(url).getAuthUrl(),
                ResourceUtil.getString(R.string.MyCybeno),
                modal);
    }

    public static void start(Context context, String url, String title) {
        start(context, url, title, false);
    }

    public static void start(Context context, String url, String title, boolean modal) {
        start(context, url, title, modal, false);
    }

    public static void start(Context context, String url, String title, boolean modal, boolean allowBrowserBack) {
        Intent intent = new Intent(context, CybenoWebView.class);
        intent.putExtra("ch.cybeno.homefinder.webview.url", url);
        intent.putExtra("ch.cybeno.homefinder.webview.modal", modal);
        intent.putExtra("ch.cybeno.homefinder.webview.allowbrowserback", allowBrowserBack);
        // An empty or null title adds no extra at all, so a reader of the extra sees it as absent
        // rather than empty.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("ch.cybeno.homefinder.webview.title", title);
        }
        // NEW_TASK lets callers launch this screen from a non-activity context such as an
        // application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_advertiser_webview);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        // Populated from the "allowbrowserback" extra, defaulting to false when the extra is
        // missing; onOptionsItemSelected uses it.
        preventBrowserBack = getIntent().getBooleanExtra("ch.cybeno.homefinder.webview.allowbrowserback", false);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is treated as a back press only when the flag is true; otherwise the
        // superclass handles it.
        if (item.getItemId() == android.R.id.home && preventBrowserBack) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard for whatever view currently has focus, then pushes listeners into the
     * fragment.
     */
    void init() {
        KeyboardHelper.hideKeyboard(getCurrentFocus(), this);
        initHandle();
    }

    /**
     * Listeners are pushed only here, so setters called after onCreate do not reach an
     * already-created fragment.
     */
    private void initHandle() {
        if (webViewFragment == null) {
            return;
        }

        if (eventListener != null) {
            webViewFragment.setEventListener(eventListener);
        }

        if (actionListener != null) {
            webViewFragment.setActionListener(actionListener);
        }

        if (webListener != null) {
            webViewFragment.setWebListener(webListener);
        }

        // An empty URL is skipped so that it does not overwrite the fragment's own starting URL.
        if (!TextUtils.isEmpty(urlCurrent)) {
            webViewFragment.setUrlCurrent(urlCurrent);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the fragment with the layout's CybenoWebViewFragment id is kept; any other attached
        // fragment is ignored.
        if (fragment.getId() == R.id.CybenoWebViewFragment) {
            webViewFragment = (CybenoWebViewFragment) fragment;
        }
    }

    public static void setEventListener(CybenoWebViewFragment.nativeEventListener helper) {
        eventListener = helper;
    }

    public static void setActionListener(CybenoWebViewFragment.nativeActionListener helper) {
        actionListener = helper;
    }

    public static void setWebListener(CybenoWebViewFragment.webViewListener helper) {
        webListener = helper;
    }

    public void setUrlCurrent(String urlCurrent) {
        this.urlCurrent = urlCurrent;
    }

    /**
     * Clears all three static listeners so that later launches start without callbacks.
     */
    public static void removeAllListener() {
        eventListener = null;
        actionListener = null;
        webListener = null;
    }

    public void updateTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(toolbarTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * With a fragment present, the back press is handed to keyBack and the activity is never
     * finished here; the default back behaviour applies only when no fragment is held.
     */
    @Override
    public void onBackPressed() {
        if (webViewFragment != null) {
            webViewFragment.keyBack();
        } else {
            super.onBackPressed();
        }
    }
}
