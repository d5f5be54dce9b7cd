/*
 * Runs BannerDetailActivity against a local HTTP server on a free loopback port. Every path on the
 * server returns a page with one link to the server's timetable path. Each test opens the screen
 * with an intent carrying a link, a title and a screen type. It then calls the WebView client by
 * hand to mimic page loads and taps, and reads the results from the WebView shadow. The tests
 * cover the title, the mixed-content setting, the loading cover, in-page links, pdf routing
 * through a document viewer, and the back key on an Infinity page.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.helpers.IntentsConstants
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BannerDetailActivityTest {

    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and the second 0 asks for the default
        // connection backlog.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val page = """<html><body><a href="${base}timetable">Timetable</a></body></html>""".toByteArray()
            // The declared length must equal the byte count of the body written next.
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
        // The port is known only after binding, so base is built from the server's bound address.
        base = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Stops the server at once and resets OFSApplication's static context for the next test.
        OFSApplication.context = null
    }

    /**
     * screenType defaults to empty; in these tests only "Infinity" changes how the back key
     * behaves.
     */
    private fun open(link: String, screenType: String = ""): BannerDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BannerDetailActivity::class.java)
            .putExtra(IntentsConstants.BANNER_LINK, link)
            .putExtra(IntentsConstants.BANNER_TITLE, "Summer offers")
            .putExtra(IntentsConstants.SCREEN_TYPE, screenType)
        return Robolectric.buildActivity(BannerDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Builds a main-frame GET request with a user gesture, matching what a tap on a link inside
     * the page produces.
     */
    private fun tap(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun showsTitleLoadsTheLinkAndFollowsLinksInThePage() {
        val activity = open(base + "offers")
        val webView = activity.requireViewById<WebView>(R.id.webView)
        assertEquals("Summer offers", activity.requireViewById<TextView>(R.id.toolBarTitle).text.toString())
        // The shadow records the URL most recently passed to loadUrl; nothing is actually
        // rendered.
        assertEquals(base + "offers", shadowOf(webView).lastLoadedUrl)
        // A secure page runs no script fetched over plain http.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)

        // Once the page has loaded the cover goes and touches reach the page again.
        val client = shadowOf(webView).webViewClient
        // Robolectric never finishes loading a page, so the finish callback is invoked by hand.
        client.onPageFinished(webView, base + "offers")
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progressBar).visibility)
        // A zero not-touchable bit means the window accepts touches again.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // Tapping the page's link loads it in the same WebView.
        val link = Regex("href=\"([^\"]+)\"").find(URL(base + "offers").readText())!!.groupValues[1]
        // The link is read from the page the server actually serves, so the test follows the same
        // href a user would tap.
        client.shouldOverrideUrlLoading(webView, tap(link))
        assertEquals(base + "timetable", shadowOf(webView).lastLoadedUrl)

        // A pdf goes through the document viewer.
        val pdf = open(base + "menu.pdf").requireViewById<WebView>(R.id.webView)
        // A link ending in .pdf is loaded through the viewer, with the full link percent-encoded
        // as its url parameter.
        assertEquals(
            "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(base + "menu.pdf")}",
            shadowOf(pdf).lastLoadedUrl
        )
    }

    @Test
    fun infinityPageTakesBackOnceItHasLoaded() {
        val activity = open(base + "offers", "Infinity")
        // Before the page has loaded, the back key does not finish the screen.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        val webView = activity.requireViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.onPageFinished(webView, base + "offers")
        activity.onBackPressed()
        // Once onPageFinished has run, the back key finishes the screen.
        assertTrue(activity.isFinishing)
    }
}
