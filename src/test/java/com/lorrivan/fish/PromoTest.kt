/*
 * Checks how MainActivity handles the promo server's reply, served by a JDK HttpServer on a free
 * loopback port. Each test first waits until the list's own start request has had no answer, which
 * leaves the AdMob adView visible and the WebView empty. It then runs GetPromoTask against the
 * local server with a chosen status and body and drains the main looper. The tests cover a reply
 * that picks the ad mode and Yandex block ids, fills the page, sets SHOW_VIDEO or opens
 * StopActivity, and a 500 status that counts as no reply.
 */
package com.lorrivan.fish

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The promo server's reply, given by a stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class PromoTest {
    /**
     * The handler reads status and body on each exchange, so a test sets them just before its
     * request.
     */
    private lateinit var server: HttpServer
    private var status = 200
    private var body = ""

    @Before
    fun serve() {
        // Port 0 lets the system choose a free port, which requests read back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // The length is the byte count rather than the string length, so the length header
            // matches the bytes written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // SHOW_VIDEO is a global, reset here so an earlier APP_VIDEO reply does not carry into the
        // next test.
        SHOW_VIDEO = 0
    }

    @After
    fun stop() = server.stop(0)

    /** The list once its own request at start has had no answer, which shows the AdMob banner. */
    private fun list(): MainActivity {
        val list = Robolectric.setupActivity(MainActivity::class.java)
        assertTrue(idleUntil { list.view<View>("adView").visibility == View.VISIBLE })
        // The start request must not have loaded the page, so later page checks see only this
        // test's reply.
        assertNull(shadowOf(list.view<WebView>("webView")).lastLoadDataWithBaseURL)
        return list
    }

    private fun MainActivity.reply(text: String, code: Int = 200) {
        body = text
        status = code
        // Hiding adView first means shown() reflects only what this reply turns on; a reply that
        // counts as no reply must show it again.
        view<View>("adView").visibility = View.GONE
        // get() blocks until the task has its result, and the idle that follows runs what the task
        // posts to the main looper.
        GetPromoTask(view("webView"), "http://127.0.0.1:${server.address.port}/promo").execute().get()
        shadowOf(mainLooper).idle()
    }

    /**
     * Lists the visible banner views in this fixed order.
     */
    private fun MainActivity.shown() = listOf("banner_view", "banner_big", "banner_container", "adView")
        .filter { view<View>(it).visibility == View.VISIBLE }

    @Test
    fun replyPicksTheAdsAndFillsThePage() {
        val list = list()
        // The reply must set mode 1 and the three Yandex ids A, B and C, and the page must be
        // loaded with the whole reply text unchanged.
        list.reply("<p>promo</p>nads:1nads:Anads:Bnads:C")
        assertEquals(1, adsShowYandex)
        assertEquals(listOf("A", "B", "C"), listOf(YA_banner_50, YA_banner_big, YA_banner_interstitial))
        assertEquals(listOf("banner_view", "banner_big"), list.shown())
        assertEquals("<p>promo</p>nads:1nads:Anads:Bnads:C", shadowOf(list.view<WebView>("webView")).lastLoadDataWithBaseURL.data)
        assertEquals(0, SHOW_VIDEO)
        // An APP_VIDEO reply must raise SHOW_VIDEO from 0 to 1.
        list.reply("APP_VIDEO")
        assertEquals(1, SHOW_VIDEO)
    }

    @Test
    fun adModesPickTheirBanners() {
        // Each row gives a reply, a region and the expected banners. Mode 2 depends on region,
        // giving adView in region 1 and the two Yandex banners in region 2; modes 3 and 4 in
        // region 1 both give banner_container.
        for ((reply, region, banners) in listOf(
            Triple("nads:2nads:Anads:Bnads:C", 1, listOf("adView")),
            Triple("nads:2nads:Anads:Bnads:C", 2, listOf("banner_view", "banner_big")),
            Triple("nads:3nads:Anads:Bnads:C", 1, listOf("banner_container")),
            Triple("nads:4nads:Anads:Bnads:C", 1, listOf("banner_container")),
        )) {
            // A fresh list for each row keeps one row's banners from carrying into the next.
            val list = list()
            // The region is set after the list has started but before the reply, so reply handling
            // reads the new value.
            adsRegion = region
            list.reply(reply)
            assertEquals(reply, banners, list.shown())
            if (banners == listOf("banner_container")) {
                assertTrue(list.view<LinearLayout>("banner_container").getChildAt(0) is com.facebook.ads.AdView)
            }
        }
    }

    @Test
    fun aFailedRequestCountsAsNoReply() {
        val list = list()
        // The 500 status must make the reply's ad mode count for nothing: adView shows again and
        // the page stays empty.
        list.reply("nads:1nads:Anads:Bnads:C", 500)
        assertEquals(listOf("adView"), list.shown())
        assertNull(shadowOf(list.view<WebView>("webView")).lastLoadDataWithBaseURL)
    }

    @Test
    fun appStopOpensTheStopScreen() {
        val list = list()
        list.reply("APP_STOP")
        val started = shadowOf(list).nextStartedActivity
        assertEquals(StopActivity::class.java.name, started.component?.className)
        val stop = Robolectric.buildActivity(StopActivity::class.java, started).setup().get()
        // The stop screen's content root is the text view whose text must equal the app_stopped
        // string.
        val text = stop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(stop.getString(R.string.app_stopped), text.text.toString())
    }
}
