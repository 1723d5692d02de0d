/*
 * Shows a web page or a document inside the fragment's WebView, with the source chosen from the
 * fragment arguments. After the view is created, getArgs sets the title and picks one source. A
 * "web_url" loads directly with CustomWebViewClient. Otherwise a "documentUrl" is wrapped in the
 * Google Docs embedded viewer and loaded with DocumentWebViewClient. webLoad configures the
 * WebView and attaches CustomChromeClient, which drives the progress bar until loading reaches
 * 100. The chrome client checks _binding before it touches any view, and onDestroyView detaches
 * it.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentGeneralWebviewBinding
import dk.telvetro.bilkatogo.ui.activity.MainActivity

class GeneralWebViewFragment : BaseFragment() {
    private val binding get() = _binding as FragmentGeneralWebviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGeneralWebviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgs()
    }

    /**
     * Hides the bottom navigation only when the host is MainActivity, then shows the top-left
     * button and records the screen view.
     */
    override fun setUpActivityUI() {
        super.setUpActivityUI()
        if (activity is MainActivity) {
            (context as MainActivity).binding.bottomNavigation.visibility = View.GONE
        }

        context.leftTopButtonVisibility(View.VISIBLE)

        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.WebView)
    }

    private fun getArgs() {
        setPageTitle(
            arguments?.getString("title") ?: ""
        )

        // "web_url" takes priority over "documentUrl"; when both are missing or empty, nothing is
        // loaded and only the title is set.
        if (!arguments?.getString("web_url").isNullOrEmpty()) {
            webLoad(arguments?.getString("web_url"), CustomWebViewClient())
        } else if (!arguments?.getString("documentUrl").isNullOrEmpty()) {
            webLoad("https://docs.google.com/gview?embedded=true&url=${arguments?.getString("documentUrl")}", DocumentWebViewClient())
        }

        // The tracking id is logged whether or not a URL was loaded.
        if (!arguments?.getString("coe_tracking_id").isNullOrEmpty()) {
            AnalyticsHelper.logViewCTA(arguments?.getString("coe_tracking_id")!!)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun webLoad(url: String?, webViewClient: WebViewClient) {
        try {
            val settings: WebSettings = binding.webViewGeneral.settings
            binding.webViewGeneral.settings.javaScriptEnabled =
                true // Enable JS property

            // Cached content is used whenever it exists, even if stale, and the network is used
            // only when nothing is cached.
            binding.webViewGeneral.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            binding.webViewGeneral.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            settings.builtInZoomControls = true


            settings.domStorageEnabled = true

            // Together with overview mode, pages are laid out at their own viewport width and
            // start zoomed out to fit the screen.
            settings.useWideViewPort = true

            settings.loadWithOverviewMode = true

            binding.webViewGeneral.webChromeClient = CustomChromeClient()

            binding.webViewGeneral.webViewClient = webViewClient

            binding.webViewGeneral.loadUrl(url!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the chrome client stops progress callbacks from reaching the views of a destroyed
     * binding.
     */
    override fun onDestroyView() {
        binding.webViewGeneral.webChromeClient = null
        super.onDestroyView()
    }

    private inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // PDF links are shown through the Google Docs viewer
            request?.url?.toString()?.let{
                // ".pdf" is matched case-sensitively anywhere in the URL, including the query,
                // while "/pdf/" ignores case; for example "x.pdf?v=1" and ".../Files/PDF/a" are
                // both redirected.
                if (it.contains(".pdf") || it.contains("/pdf/", true)) {
                    view?.loadUrl("https://docs.google.com/viewer?url=" + it)
                    // Returning true marks the navigation as handled here, so the WebView does not
                    // load the original PDF URL itself.
                    return true
                }
            }

            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Only on this one fixed response page, the script makes the first submit button's
            // onclick call Android.onFormSubmitted(), which reaches the app only if an object
            // named Android is exposed to the page.
            if(url.equals("https://forms.office.com/Pages/ResponsePage.aspx?id=yavTqQIzF0KJaXJuRoCcbUcVVeHJiPxGq7qPELkH2DZUNFdQQURCOTlZSUlKQTgzOVRFRVM3RUpBNi4u") && view!=null){
                view.loadUrl(
                    "javascript:(function f() {" + "document.getElementsByClassName('__submit-button__')[0].setAttribute('onclick', 'Android.onFormSubmitted()');" + "})()"
                )
            }
            super.onPageFinished(view, url)
        }
    }

    private inner class DocumentWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Reload when the document viewer finished with an empty page
            if(view != null && view.contentHeight == 0) {
                if(!url.isNullOrEmpty()) {
                    view.loadUrl(url)
                }
            }
            super.onPageFinished(view, url)
        }
    }

    private inner class CustomChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (_binding != null) {
                // Progress runs from 0 to 100; the bar is hidden at 100 and is not shown again for
                // later loads in this fragment.
                binding.progressBarWb.progress = view.progress

                if (newProgress == 100) {
                    binding.progressBarWb.visibility = View.GONE

                }
            }
        }
    }
}
