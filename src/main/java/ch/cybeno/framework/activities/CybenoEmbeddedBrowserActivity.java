/*
 * Opens a single URL in a full-screen WebView with JavaScript and DOM storage enabled, and keeps
 * every followed link inside that same view. start builds the intent, and onCreate builds the
 * WebView, wires the title callback and loads the URL. The Up button and the back key then leave
 * the screen in different ways.
 */
package ch.cybeno.framework.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app browser for the URL in the extra "ch.cybeno.homefinder.embeddedBrowser.url"; the page
 * title is the screen title, back goes back in the page history first.
 */
public class CybenoEmbeddedBrowserActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "ch.cybeno.homefinder.embeddedBrowser.url";

    private WebView webView;

    /**
     * The new-task flag lets callers start this screen from any Context, such as the application,
     * not only from an activity.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CybenoEmbeddedBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient, tapped links load in this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        setContentView(webView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing extra leaves the view blank instead of failing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen at once, even when there is page history; only the back key walks
        // that history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
