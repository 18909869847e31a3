/*
 * Runs a linear tour over a list of pages passed in the intent, showing one page at a time in a
 * WebView above a single full-width button. The page field is the only state. showPage loads
 * urls[page] and labels the button, and the click listener either advances page and calls showPage
 * again or ends the activity.
 */
package ch.cybeno.framework.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ch.cybeno.framework.R;

/**
 * Shows the tour pages one after another; the button reads "next" until the last page, where it
 * shows the closing text and ends the tour.
 */
public class GuidedTourActivity extends AppCompatActivity {

    private static final String EXTRA_URLS = "ch.cybeno.framework.GuidedTourActivity.URLS";
    private static final String EXTRA_DONE_TEXT = "ch.cybeno.framework.GuidedTourActivity.DONE_TEXT";

    private int page;

    public static void start(Context context, List<String> urls, String doneText) {
        Intent intent = new Intent(context, GuidedTourActivity.class);
        // The extra needs an ArrayList, so the caller's list is copied into one.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_DONE_TEXT, doneText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        String doneText = getIntent().getStringExtra(EXTRA_DONE_TEXT);
        // A missing or empty list ends the screen before any view is built, so page always indexes
        // a list with at least one entry.
        if (urls == null || urls.isEmpty()) {
            finish();
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 lets the WebView take all the height that the wrap-content button
        // leaves free.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button button = new Button(this);
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        // Example with three pages: pages 0 and 1 show the next label, and page 2 shows doneText.
        Runnable showPage = () -> {
            webView.loadUrl(urls.get(page));
            button.setText(page == urls.size() - 1 ? doneText : getString(R.string.cybeno_next));
        };
        button.setOnClickListener(v -> {
            // This is the same last-page test as in showPage, so the button that shows doneText is
            // the one that ends the tour; a click on page 2 of three finishes instead of
            // advancing.
            if (page == urls.size() - 1) {
                finish();
            } else {
                page++;
                showPage.run();
            }
        });
        showPage.run();
    }
}
