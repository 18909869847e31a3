/*
 * Shows a WebView whose URL and title come from the host activity's intent extras unless a URL was
 * set earlier. When the host is a CybenoWebView, onCreateView writes the title extra into the
 * host's toolbarTitle and calls updateTitle. Only when that extra is missing does it follow the
 * titles the page reports. The URL comes from setUrlCurrent if that ran first, else from the url
 * extra. keyBack lets the host send its back key into the page history.
 */
package ch.cybeno.framework.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.framework.activities.CybenoWebView;

/**
 * Web view of CybenoWebView. It loads the URL the host was started with (or the one set by
 * setUrlCurrent) and shows the title extra, else the page title, in the host's action bar.
 */
public class CybenoWebViewFragment extends Fragment {

    public interface webViewListener {
        void sentNative(WebView webView);
    }

    public interface nativeEventListener {
        void nativeData(String nativeDataJson);

        void processCompleted(String method);

        void successfulLogin(String method);

        void successfulLogout(String method);
    }

    public interface nativeActionListener {
    }

    private WebView webView;
    private String urlCurrent;
    private nativeEventListener eventListener;
    private nativeActionListener actionListener;
    private webViewListener webListener;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Read once per created view; when it is null, page titles take over below.
        String title = requireActivity().getIntent().getStringExtra("ch.cybeno.homefinder.webview.title");
        if (requireActivity() instanceof CybenoWebView) {
            CybenoWebView host = (CybenoWebView) requireActivity();
            if (title != null) {
                host.toolbarTitle = title;
            }
            // Runs even without a title extra, so the bar is refreshed with whatever toolbarTitle
            // already held.
            host.updateTitle();
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    // The captured intent title decides this for the view's whole life: a given
                    // title is never overwritten by page titles.
                    if (title == null) {
                        host.toolbarTitle = pageTitle;
                        host.updateTitle();
                    }
                }
            });
        }

        // A URL stored by setUrlCurrent before the view existed wins over the intent extra; an
        // empty string counts as unset.
        if (TextUtils.isEmpty(urlCurrent)) {
            urlCurrent = requireActivity().getIntent().getStringExtra("ch.cybeno.homefinder.webview.url");
        }
        // With neither source set, the WebView stays blank instead of loading an empty URL.
        if (!TextUtils.isEmpty(urlCurrent)) {
            webView.loadUrl(urlCurrent);
        }
        return webView;
    }

    public void setEventListener(nativeEventListener listener) {
        eventListener = listener;
    }

    public void setActionListener(nativeActionListener listener) {
        actionListener = listener;
    }

    public void setWebListener(webViewListener listener) {
        webListener = listener;
    }

    /**
     * After the view exists this loads at once; in both cases the URL is kept for a recreated
     * view.
     */
    public void setUrlCurrent(String url) {
        urlCurrent = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Goes back in the page history, or closes the host when there is none.
     */
    public void keyBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            requireActivity().finish();
        }
    }
}
