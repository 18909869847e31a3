/*
 * Hosts a plain WebView built in code with JavaScript and DOM storage on, and hands each page
 * title to the activity when that activity implements OnCybenoWebView2FragmentInteractionListener.
 * A URL given to loadUrl is kept in pendingUrl. A call made before onCreateView therefore still
 * loads once the view exists, and a call made afterwards loads at once. A recreated view reloads
 * the last URL passed in.
 */
package ch.cybeno.framework.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Web view of CybenoWebView2Activity; page titles go to a host implementing
 * OnCybenoWebView2FragmentInteractionListener.
 */
public class CybenoWebView2Fragment extends Fragment {

    public interface OnCybenoWebView2FragmentInteractionListener {
        void onTitleUpdate(String title);
    }

    public interface CybenoWebView2FragmentNativeEventListener {
        boolean onSuccessfulLoginEvent(String s, String s1);

        boolean onSuccessfulLogoutEvent(String s);

        boolean onProcessCompletedEvent(String s);
    }

    private WebView webView;
    private String pendingUrl;
    private CybenoWebView2FragmentNativeEventListener nativeEventListener;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The check runs for every title, so a host without the interface, or a detached
                // fragment whose activity is null, simply gets nothing.
                if (getActivity() instanceof OnCybenoWebView2FragmentInteractionListener) {
                    ((OnCybenoWebView2FragmentInteractionListener) getActivity()).onTitleUpdate(title);
                }
            }
        });
        if (pendingUrl != null) {
            webView.loadUrl(pendingUrl);
        }
        return webView;
    }

    public void setCybenoWebView2FragmentNativeEventListener(CybenoWebView2FragmentNativeEventListener listener) {
        nativeEventListener = listener;
    }

    /**
     * Before the view exists, the URL is kept and loaded once it is created.
     */
    public void loadUrl(String url) {
        // Kept even when the view already exists, so a later onCreateView loads the newest URL
        // rather than an older one.
        pendingUrl = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
