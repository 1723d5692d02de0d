/*
 * Runs the payment step inside a WebView: the payment URL from the arguments is Base64-encoded
 * into a secure checkout page address, and a custom WebViewClient then inspects each navigation to
 * decide what happens next. On the shop host, a path containing "fail" shows a cancellation
 * warning and leaves the screen, while one containing "success" opens PaymentProcessingFragment
 * with the order id and coupon read by getArgs. The mobilepayonline scheme hands the link to an
 * external app. The top-left button goes through onBackPressed, which either steps back in the web
 * history or cancels.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.emarsys.Emarsys
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentPaymentBinding
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.util.isPackageInstalled
import io.ktor.http.Url
import java.nio.charset.StandardCharsets

class PaymentFragment : BaseFragment() {
    /**
     * Passed on unchanged to the processing screen and stays empty when no coupon argument is
     * given.
     */
    private var couponInfo = ""
    private lateinit var orderId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun getBinding(): FragmentPaymentBinding {
        return _binding!! as FragmentPaymentBinding
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(false, true)
        context.leftTopButtonVisibility(View.VISIBLE)
        context.leftButtonClickListener {
            onBackPressed()
        }
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Payment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgs()
    }

    private fun getArgs() {
        setPageTitle(arguments?.getString("title") ?: "")
        orderId = arguments?.getString("order_id", "") ?: ""
        couponInfo = arguments?.getString("coupon", couponInfo) ?: ""
        // When web_url is missing or empty nothing is loaded, so the WebView stays blank.
        if (!arguments?.getString("web_url").isNullOrEmpty()) {
            webLoad(arguments?.getString("web_url"))
        }
    }

    private fun webLoad(url: String?) {
        try {
            // The payment URL is passed Base64-encoded to the secure checkout page
            val base64 = Base64.encodeToString(
                url?.toByteArray(StandardCharsets.UTF_8),
                Base64.NO_WRAP
            )
            // The encoded value is appended to the query as is, and NO_WRAP keeps it on one line;
            // for example the text "ab" becomes "YWI=".
            val secureUrl: String =
                "https://www.shop.example/secure-checkout?is-app=true&url=$base64"
            getBinding().webView.settings.javaScriptEnabled = true
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even if stale, and
            // goes to the network only otherwise.
            getBinding().webView?.settings!!.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            getBinding().webView?.settings!!.useWideViewPort = true
            getBinding().webView?.settings!!.builtInZoomControls = true
            getBinding().webView?.settings!!.loadWithOverviewMode = true
            getBinding().webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            getBinding().webView?.settings!!.domStorageEnabled = true
            getBinding().webView?.webChromeClient = CustomChromeClient()
            getBinding().webView?.webViewClient = CustomWebViewClient()

            getBinding().webView?.loadUrl(secureUrl)
        } catch (e: Exception) {
            // A failure while configuring or loading is only printed, and the page is left without
            // a load.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Detaching the chrome client stops progress callbacks from reaching this fragment after
        // its view is destroyed.
        getBinding().webView?.webChromeClient = null
        super.onDestroyView()
    }

    private fun onBackPressed(): Boolean {
        val webViewHistory = getBinding().webView?.copyBackForwardList()
        val currentIndex = webViewHistory?.currentIndex!!
        val url = getBinding().webView?.url
        // A null url also counts as a cancel callback, because null compared with false gives
        // true.
        val isCancelOrderCallBack = (url?.contains(
            "paymentFailed=true",
            ignoreCase = true
        ) != false)
        // With currentIndex 0 there is no earlier entry, so lastUrl is empty and cannot match the
        // checkout page.
        val lastUrl: String = if (currentIndex > 0) webViewHistory.getItemAtIndex(
            currentIndex - 1
        ).url as String else ""
        val isExternalPayment =
            lastUrl.contains("https://www.shop.example/secure-checkout?is-app=true&url=")
        // Steps back inside the WebView only when history exists, the current page is a
        // failed-payment page and the previous entry is not the checkout entry page; in every
        // other case the user is warned and leaves the payment screen.
        if (getBinding().webView?.canGoBack() == true && isCancelOrderCallBack && !isExternalPayment) {
            getBinding().webView?.goBack()
        } else {
            showPaymentCancellationWarning()
            onBackButtonPressed()
        }
        // The press is always reported as handled.
        return true
    }

    private fun showPaymentCancellationWarning() {
        val fragment: BaseBSF = WarningBSF()
        (fragment as WarningBSF).setWarningDialogType(WarningBSF.WarningDialogTypes.OrderCancelled)
        fragment.show((context as MainActivity).supportFragmentManager, fragment.getTag())
        // Resumes in-app messages from Emarsys at the same time as the warning is shown.
        Emarsys.getInApp().resume()
    }

    private inner class CustomWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val link = Url(url)
            if (url.startsWith("mobilepayonline://")) {
                // If the target app is not installed, the link is dropped and the current page
                // stays.
                if (!isPackageInstalled("dk.danskebank.mobilepay")) return true
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else if (link.host.equals("shop.example", ignoreCase = true) && link.encodedPath.contains("fail")) {
                showPaymentCancellationWarning()
                onBackButtonPressed()
            } else if (link.host.equals("shop.example", ignoreCase = true) && link.encodedPath.contains("success")) {
                val paymentProcessingFragment = PaymentProcessingFragment()
                val params = Bundle()
                params.putString("order_id", orderId)
                params.putString("coupon", couponInfo)
                paymentProcessingFragment.arguments = params
                navigate(paymentProcessingFragment)
            } else if (url.contains("paymentFailed=true", ignoreCase = true)) {
                // Failed-payment pages are left to the WebView's own loading, unlike the branches
                // below that call loadUrl explicitly.
                return false
            } else if (url.contains(".pdf")) {
                // Links containing ".pdf" are opened through an online document viewer, with the
                // original address passed as its url parameter.
                view.loadUrl("https://docs.google.com/viewer?url=$url")
                if (_binding is FragmentPaymentBinding) (_binding as? FragmentPaymentBinding)?.progressBar?.visibility =
                    View.VISIBLE
            } else {
                view.loadUrl(url)
                if (_binding is FragmentPaymentBinding) (_binding as? FragmentPaymentBinding)?.progressBar?.visibility =
                    View.VISIBLE
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // If the finished url differs from the view's current url, it is loaded again instead
            // of hiding the progress bar; the bar is hidden only once both match.
            if (view?.url != url && url != null) {
                view?.loadUrl(url)
            } else {
                if (_binding is FragmentPaymentBinding) (_binding as? FragmentPaymentBinding)?.progressBar?.visibility =
                    View.GONE
                super.onPageFinished(view, url)
            }
        }
    }

    private inner class CustomChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Copies the load progress, from 0 to 100, into the progress bar, and does nothing
            // once _binding no longer holds this fragment's binding.
            if (_binding is FragmentPaymentBinding) (_binding as? FragmentPaymentBinding)?.progressBar?.progress =
                view.progress
        }
    }
}
