/*
 * Drives InterceptingWebView's inner WebView client through Robolectric's shadow, calling
 * shouldOverrideUrlLoading and onPageStarted by hand as the web view would. A Recorder callback
 * logs each event as a string, so the exact sequence can be compared. Each flow() call builds a
 * new view with its own recorder, so the two cases do not share events.
 */
package dk.telvetro.bilkatogo.model

import android.app.Application
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in web view ends its flow once, on the finish URL, and is cancelled on the skip URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterceptingWebViewTest {

    /**
     * The finish URL is matched as a prefix; the token after it varies.
     */
    private val finish = "http://localhost/#id_token="
    private val skip = "http://localhost"

    private class Recorder : InterceptingWebView.Callback {
        val events = ArrayList<String>()
        override fun onInitialPageLoaded() { events += "loaded" }
        override fun onFlowCompleted(completionUrl: String) { events += "completed $completionUrl" }
        override fun onFlowCancelled(cancellationUrl: String) { events += "cancelled $cancellationUrl" }
        override fun onWebError(errorCode: Int, description: String, failingUrl: String) { events += "error" }
    }

    private fun flow(): Pair<WebView, Recorder> {
        val view = InterceptingWebView(RuntimeEnvironment.getApplication())
        val recorder = Recorder()
        view.callback = recorder
        // The arguments are the start URL, the finish URL and the skip URL.
        view.startFlow("http://127.0.0.1/apps?emailOrPhone=a%40b.dk", finish, skip)
        // The WebView is the first child of InterceptingWebView; its client is the one under test.
        return (view.getChildAt(0) as WebView) to recorder
    }

    @Test
    @Suppress("DEPRECATION")
    fun finishUrlCompletesOnceAndSkipUrlCancels() {
        val (web, recorder) = flow()
        val client = shadowOf(web).webViewClient
        // A URL that matches neither finish nor skip stays in the web view and records nothing.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/apps/login"))
        assertTrue(client.shouldOverrideUrlLoading(web, finish + "abc.def.ghi"))
        // The finish URL arrives three times, through two overrides and a page start, yet the
        // expected log below has a single "completed".
        client.onPageStarted(web, finish + "abc.def.ghi", null)
        assertTrue(client.shouldOverrideUrlLoading(web, finish + "abc.def.ghi"))
        // No "loaded" event appears, because no page has finished loading.
        assertEquals(listOf("completed ${finish}abc.def.ghi"), recorder.events)

        val (cancelWeb, cancelled) = flow()
        // The skip URL with a trailing slash still counts as a cancel.
        assertTrue(shadowOf(cancelWeb).webViewClient.shouldOverrideUrlLoading(cancelWeb, "$skip/"))
        assertEquals(listOf("cancelled $skip/"), cancelled.events)
    }
}
