/*
 * Shows the property listing pages in a WebView and sends some links to native apps instead.
 * onCreateView inflates the binding, and onViewCreated wires both clients, applies the settings
 * and loads currentUrl, which a subclass must set first, together with toolbarTitle. The WebView
 * client keeps currentUrl in step with navigation. It hands tel and mailto links to intents and
 * opens cybeno.ch links outside the insertion path in the external browser. Its page callbacks
 * switch between the progress bar, the content and the retry view, and the Chrome client answers
 * the page's file inputs with the system photo picker.
 */
package ch.cybeno.immoapp.fragments

import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import ch.cybeno.framework.activities.CybenoEmbeddedBrowserActivity
import ch.cybeno.framework.activities.CybenoWebView2Activity
import ch.cybeno.framework.helpers.ContextHelper
import ch.cybeno.framework.helpers.IntentHelper
import ch.cybeno.immoapp.databinding.FragmentAdvertiseBinding

open class BaseAdvertiseFragment : Fragment() {
    private lateinit var webView: WebView
    private lateinit var binding: FragmentAdvertiseBinding
    private lateinit var progressBar: ProgressBar
    private lateinit var retryContainer: View
    private var pageLoadFinished = false
    private val nativeActionParameterKey = "nativeAction"
    /**
     * Must be set by a subclass before onViewCreated runs, because the view setup reads it and an
     * unset lateinit throws there.
     */
    protected lateinit var toolbarTitle: String
    /**
     * Holds the page to load first and later the last link that passed through
     * shouldOverrideUrlLoading; the retry button reloads whatever it holds at that moment.
     */
    protected lateinit var currentUrl: String

    private enum class NativeAction(val value: String) {
        NEW_VIEW("newView"),
        REFRESH_VIEW("reloadViews"),
        MODAL("newModalView"),
        EMBEDDED_BROWSER("newEmbeddedBrowserView"),
        SYSTEM_BROWSER("newSystemBrowserView")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdvertiseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarContainer.toolbarAsActionbar
        toolbar.title = toolbarTitle ?: "Oops"

        binding.webView.webViewClient = CybenoWebViewClient()
        binding.webView.webChromeClient = CybenoWebChromeClient()
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(currentUrl)
        webView = binding.webView
        progressBar = binding.progressBar
        retryContainer = binding.retryContainer

        // Retry may reload the last intercepted link rather than the start page; the progress bar
        // stays up until onPageStarted or an error takes over.
        binding.retryButton.setOnClickListener {
            binding.webView.loadUrl(currentUrl)
            retryContainer.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Before the fragment is resumed the URL is only stored, even when empty, and is loaded by the
     * next onViewCreated or by the retry button. Once resumed, a non-empty URL loads at once
     * without updating currentUrl, and an empty one is ignored.
     */
    fun loadUrl(url: String) {
        if (!isResumed) {
            // not resumed yet: store the url, it is loaded once the view is created
            currentUrl = url
        } else if (!TextUtils.isEmpty(url)) {
            // immediately load the URL
            webView.loadUrl(url)
        }
    }

    private inner class CybenoWebViewClient : WebViewClient() {
        /**
         * Returning true cancels the WebView's own navigation; returning false lets the WebView
         * load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Without a request there is nothing to inspect, so the WebView loads as usual.
            val url = request?.url ?: return false
            // Navigating again to the URL last recorded is cancelled. Every other request updates
            // currentUrl first, except tel and mailto links.
            if (currentUrl == url.toString()) {
                return true
            }

            if (url.scheme != "tel" && url.scheme != "mailto") {
                currentUrl = url.toString()
            }

            // The dialer intent uses the application context; stopLoading plus true keep the
            // WebView on its current page.
            if (url.scheme == "tel") {
                IntentHelper.openTel(ContextHelper.getAppContext(), url.toString())
                view!!.stopLoading()
                return true
            }

            if (url.scheme == "mailto") {
                // The parsed recipient string, subject and body go to the mail intent through the
                // main activity, while the tel branch uses the application context.
                val email = MailTo.parse(url.toString())
                IntentHelper.sendEmail(ContextHelper.getMainActivity(), arrayOf(email.to), email.subject, "", email.body)
                view!!.stopLoading()
                return true
            }

            // Links on a cybeno.ch host also open in the external browser, unless the URL
            // contains the insertion start path.
            if (isCybenoHost(url.host) &&
                !currentUrl.contains("/inserieren/default")) {
                IntentHelper.openBrowser(context, url.toString())
                view!!.stopLoading()
                return true
            }

            // Links to hosts other than cybeno.ch load inside the WebView.
            return false
        }

        /**
         * Content and retry view stay hidden from the start of a load until onPageFinished or
         * onReceivedError decides what to show.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
            webView.visibility = View.GONE
            retryContainer.visibility = View.GONE
            pageLoadFinished = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar.visibility = View.GONE
            // If the retry container is visible to the user, don't show the webview.
            // Otherwise show the content.
            if (retryContainer.visibility == View.GONE) {
                webView.visibility = View.VISIBLE
            } else {
                webView.visibility = View.GONE
            }
            pageLoadFinished = true
        }

        /**
         * This overload also fires for failed subresources; those are ignored, so only a main-frame
         * failure shows the retry view. It can arrive before onPageFinished, which then keeps the
         * WebView hidden.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // A null request is treated like a main-frame failure and shows the retry view.
            if (request != null && !request.isForMainFrame) {
                return
            }
            progressBar.visibility = View.GONE
            webView.visibility = View.GONE
            retryContainer.visibility = View.VISIBLE
        }

        private fun handleNativeAction(url: String, nativeAction: NativeAction): Boolean {
            CybenoWebView2Activity.start(context, url)

            when (nativeAction) {
                NativeAction.NEW_VIEW -> CybenoWebView2Activity.start(context, url)
                NativeAction.MODAL -> CybenoWebView2Activity.start(context, url, true)
                NativeAction.REFRESH_VIEW -> binding.webView.loadUrl(url)
                NativeAction.EMBEDDED_BROWSER -> CybenoEmbeddedBrowserActivity.start(context, url)
                NativeAction.SYSTEM_BROWSER -> IntentHelper.openBrowser(context, url)
            }

            return true
        }

        /**
         * Matches cybeno.ch and any subdomain, ignoring case. "notcomparis.ch" fails because the
         * leading dot is required.
         */
        private fun isCybenoHost(host: String?): Boolean {
            val name = host?.lowercase() ?: return false
            return name == "cybeno.ch" || name.endsWith(".cybeno.ch")
        }

        private fun removeNativeUrlParameter(uri: Uri, parameterName: String): String {
            val builder = uri.buildUpon().clearQuery()

            uri.queryParameterNames
                .filter { it != parameterName }
                .forEach { builder.appendQueryParameter(it, uri.getQueryParameter(it)) }

            return builder.build().toString()
        }
    }

    private inner class CybenoWebChromeClient : WebChromeClient() {
        /**
         * Kept only between onShowFileChooser and the picker result, then cleared so that each
         * callback is answered once.
         */
        private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
        /**
         * The picker allows up to 13 items. An empty list, which the picker returns when
         * dismissed, is passed on as null, which tells the WebView that the chooser was cancelled.
         */
        private val fileUploadLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(13)) { uriList: List<Uri> ->
            if (uriList.isEmpty()) {
                fileUploadCallback?.onReceiveValue(null)
            } else {
                fileUploadCallback?.onReceiveValue(uriList.toTypedArray())
            }
            fileUploadCallback = null
        }

        /**
         * Without a callback it returns false, telling the WebView that no chooser was shown.
         * Otherwise true commits to answering the callback. The page's accept types in
         * fileChooserParams are ignored, and the picker always offers images only.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            if (filePathCallback == null) {
                return false
            }

            fileUploadCallback = filePathCallback

            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            fileUploadLauncher.launch(request)

            return true
        }
    }
}
