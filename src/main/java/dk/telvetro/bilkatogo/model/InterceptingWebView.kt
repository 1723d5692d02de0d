package dk.telvetro.bilkatogo.model

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.ui.fragment.GigyaIDPFragment

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * A custom WebView component that intercepts specific URLs to handle redirection flows.
 */
class InterceptingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // URL patterns for intercepting redirects
    private var stopUrl: String? = null
    private var cancelUrl: String? = null
    private var popupWebView: WebView? = null

    private lateinit var masterWebView: WebView
    private var initialPageWasLoaded = false
    private var postbackHandled = false

    // Flag to track if we've already processed a redirect
    private var urlReturned = false

    init {
        setupWebView()
    }

    private fun setupWebView() {
        masterWebView = WebView(context)
        masterWebView.settings.pluginState = WebSettings.PluginState.ON
        masterWebView.settings.javaScriptEnabled = true
        masterWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        masterWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        masterWebView.settings.setSupportMultipleWindows(true)
        masterWebView.webViewClient = WebViewClient()
        masterWebView.settings.builtInZoomControls = true
        masterWebView.settings.domStorageEnabled = true
        masterWebView.settings.displayZoomControls = false
        masterWebView.webChromeClient = object : WebChromeClient() {
            // Handle pop-up login requests
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val newPopup = WebView(context)
                newPopup.isVerticalScrollBarEnabled = false
                newPopup.isHorizontalScrollBarEnabled = false
                newPopup.settings.javaScriptEnabled = true
                newPopup.settings.savePassword = true
                newPopup.settings.saveFormData = true
                newPopup.webViewClient = object : WebViewClient() {
                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        System.err.println("> POP SOUL >>>>>>>> $url")
                        return super.shouldOverrideUrlLoading(view, url)
                    }

                    override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
                        System.err.println("> POP OPS >>>>>>>> $url")
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                        System.err.println("> POP ORE >>>>>>>> $failingUrl")
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        System.err.println("> POP OPF >>>>>>>> $url")

                        if(url.contains("GSLogin.aspx?code=",true)){
                            // Replaces the page's broadcastEvent so that calling broadcast()
                            // stores the payload in window.zz1 and the domain in window.zz2
                            // instead of dispatching them. Each step runs in the previous step's
                            // result callback, so the values are read only after broadcast() has
                            // run.
                            view.evaluateJavascript("window.broadcastEvent = function(id, strResponse, requestDomain){ window.zz1 = id + '=' + strResponse; window.zz2 = requestDomain;};") {
                                view.evaluateJavascript("window.broadcast();") {
                                    // evaluateJavascript returns JSON-encoded results, so origin
                                    // and postMessage arrive as quoted JS string literals. That
                                    // lets them be spliced directly into the postMessage call on
                                    // the master view.
                                    view.evaluateJavascript("window.zz2;") { origin ->
                                        view.evaluateJavascript("window.zz1;") { postMessage ->
                                            System.err.println("> POP FB AUTH DATA >>>>>>>\n\n")
                                            masterWebView.evaluateJavascript("window.postMessage($postMessage, $origin);") {
                                                // Runs only after the master view has received the
                                                // message, so the popup stays attached until the
                                                // data has been forwarded.
                                                removeView(popupWebView)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                        System.err.println("> POP ORSE >>>>>>>> ${error.url}")
                    }
                }

                // Cleanup existing popup webviews
                popupWebView?.let {
                    removeView(it)
                    it.destroy()
                }
                popupWebView = newPopup
                addView(popupWebView)

                // The new WebView must be handed back through the transport and the message sent.
                // Otherwise the page's window.open call gets no window.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = popupWebView
                resultMsg.sendToTarget()

                // Returning true tells WebView that a window was created for this request.
                return true
            }
        }
        masterWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Check if URL matches our interception patterns
                if (urlMatchesTerminationPattern(url)) {
                    // Both this method and onPageStarted can see the same termination URL. The
                    // flag ensures the callback fires once per flow.
                    if (!postbackHandled) {
                        postbackHandled = true
                        processResultCallback(url)
                    }
                    // Returns true for every matching URL, including repeats after the callback
                    // has fired, so the termination page is never loaded.
                    return true // Prevent the WebView from loading the URL
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
                System.err.println(">>>>>>>>> $url")

                // Check if URL contains a stop pattern before page load
                if (!urlReturned && !postbackHandled) {
                    // Check if URL matches intercept patterns
                    if (urlMatchesTerminationPattern(url)) {
                        postbackHandled = true
                        processResultCallback(url)
                        urlReturned = true
                        return
                    }
                    super.onPageStarted(view, url, icon)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Notify the callback that the initial page has loaded
                if (!initialPageWasLoaded) {
                    callback?.onInitialPageLoaded()
                    initialPageWasLoaded = true
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // Errors on stop or cancel URLs are not reported, since loading of those URLs is
                // stopped on purpose.
                if (!urlMatchesTerminationPattern(failingUrl) && callback != null) {
                    callback?.onWebError(errorCode, description, failingUrl)
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // TODO: implement this!!
            }
        }
        addView(masterWebView)
    }

    /**
     * Check if a URL matches our termination patterns
     */
    private fun urlMatchesTerminationPattern(url: String): Boolean {
        // This is a case-insensitive substring match. A null or blank pattern never matches, so an
        // unset cancelUrl cannot match every URL.
        return (!stopUrl.isNullOrBlank() && url.lowercase(Locale.ROOT).contains(stopUrl!!.lowercase(Locale.ROOT)))
                || (!cancelUrl.isNullOrBlank() && url.lowercase(Locale.ROOT).contains(cancelUrl!!.lowercase(Locale.ROOT)))
    }

    /**
     * Process the matched URL and notify the callback
     */
    private fun processResultCallback(url: String) {
        callback?.let { cb ->
            if (!stopUrl.isNullOrBlank() && url.lowercase(Locale.ROOT).contains(stopUrl!!.lowercase(Locale.ROOT))) {
                cb.onFlowCompleted(url)
            } else if (!cancelUrl.isNullOrBlank() && url.lowercase(Locale.ROOT).contains(cancelUrl!!.lowercase(Locale.ROOT))) {
                cb.onFlowCancelled(url)
            }
        }
    }

    /**
     * Start a web flow with the given URL and stop URL patterns
     *
     * @param url The URL to load
     * @param stopUrl Pattern to match for successful completion
     * @param cancelUrl Pattern to match for cancellation
     * @param postParams Map of parameters to send as POST data (null for GET request)
     */
    fun startFlow(url: String, stopUrl: String, cancelUrl: String? = null, postParams: Map<String, String>? = null) {
        // Patterns are replaced per flow. The old patterns stop applying as soon as a new flow
        // starts.
        this.stopUrl = stopUrl
        this.cancelUrl = cancelUrl
        this.initialPageWasLoaded = false

        Log.d(TAG, "Starting web flow for url: $url and stopUrl: $stopUrl")

        if (!postParams.isNullOrEmpty()) {
            postbackHandled = false
            urlReturned = false
            val postData = StringBuilder()
            try {
                // Keys are appended raw, while values are form-encoded as UTF-8. For example,
                // {"q": "a b&c"} becomes "q=a+b%26c". Pairs follow the map's iteration order.
                for (key in postParams.keys) {
                    if (postData.isNotEmpty()) {
                        postData.append("&")
                    }
                    postData.append(key)
                    postData.append("=")
                    postData.append(URLEncoder.encode(postParams[key], "UTF-8"))
                }

                // The body is sent as the platform default charset bytes of an ASCII-only string,
                // because encoding has already escaped every non-ASCII character.
                masterWebView.postUrl(url, postData.toString().toByteArray())
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        } else {
            val urlBuilder = StringBuilder(url)

            // Clearing both flags lets a new GET flow report its termination URL again.
            postbackHandled = false
            urlReturned = false
            masterWebView.loadUrl(urlBuilder.toString())
        }
    }

    /**
     * Handles the back pressed event.
     *
     * This function is responsible for managing the navigation behavior when the user presses the
     * back button.  It prioritizes closing any open popup windows before allowing standard back
     * navigation.  If a popup is open, it's removed and destroyed, and the event is consumed.
     *
     * Otherwise, if the current fragment is a GigyaIDPFragment, the activity navigates back
     * from it.
     *
     * @return `true` if the back press event was handled (popup was closed or fragment navigation occurred),
     *         `false` otherwise.
     */
    fun onBackPressed(): Boolean {
        // An open popup takes priority. Closing it consumes the back press and leaves the master
        // view's page unchanged.
        popupWebView?.let {
            removeView(it)
            it.destroy()
            popupWebView = null
            return true
        }
        // This requires the view's context to be a BaseActivity. Any other context throws
        // ClassCastException here.
        if(((context as BaseActivity).getCurrentFragment() is GigyaIDPFragment)){
            (context as BaseActivity).goBack()
            return true
        }
        return false
    }

    /**
     * Interface for callbacks from the InterceptingWebView
     */
    interface Callback {
        fun onInitialPageLoaded()
        fun onFlowCompleted(completionUrl: String)
        fun onFlowCancelled(cancellationUrl: String)
        fun onWebError(errorCode: Int, description: String, failingUrl: String)
    }

    /**
     * Can be set or replaced at any time. Events raised while it is null are dropped, and the
     * once-only flags are still consumed.
     */
    var callback: Callback? = null

    companion object {
        const val TAG = "InterceptingWebView"
    }
}
