/*
 * Three Robolectric tests of the red-packet page. The first opens the page and checks the zero
 * balance, the rules dialog and the draw dialog. The second points GameNetSdk at a loopback HTTP
 * server and counts what one draw sends. The third checks that the ad callback keeps the details
 * of the last finish call. The network base URL is static state shared with other tests, so it is
 * always restored.
 */
package com.ju.lang

import android.os.Looper
import android.widget.TextView
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.TorreRixPacketActivity
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxRuleDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel
import com.relax.game.utils.net.GameNetSdk
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AdLoadCallback

/** The red-packet page as the manifest starts it: its balance, the rules and the lucky draw. */
@RunWith(RobolectricTestRunner::class)
class PacketPageTest {

    @Test
    fun rulesAndLuckyDrawOpenFromThePage() {
        val activity = Robolectric.buildActivity(TorreRixPacketActivity::class.java).setup().get()
        // Runs everything that setup posted to the main looper before the balance text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.00", activity.findViewById<TextView>(R.id.tv_point).text.toString())

        activity.findViewById<TextView>(R.id.btn_rule).performClick()
        val rules = ShadowDialog.getLatestDialog()
        assertTrue(rules is TorreRixPacketTxRuleDialog && rules.isShowing)
        rules.dismiss()

        activity.findViewById<TextView>(R.id.btn_luck_draw).performClick()
        // The draw dialog may be posted rather than shown at once, so idling first lets
        // getLatestDialog find it.
        shadowOf(Looper.getMainLooper()).idle()
        val draw = ShadowDialog.getLatestDialog()
        assertTrue(draw is TorreRixPacketLuckDrawDialog && draw.isShowing)
    }

    @Test
    fun aDrawSendsTheDrawReportOnceAndThenTheDraw() {
        val requests = AtomicInteger()
        // Port 0 lets the system pick a free loopback port. The handler counts every request and
        // answers with a two-byte JSON body.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requests.incrementAndGet()
            // The length 2 matches the bytes of "{}" written on the next line.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        val baseUrl = GameNetSdk.baseUrl
        // The saved URL is put back in finally, so later tests keep their own server.
        GameNetSdk.baseUrl = "http://127.0.0.1:${server.address.port}/"
        try {
            TorreRixPacketLuckDrawViewModel().lottery(null) {}
            // The loop waits the full two seconds instead of stopping at two requests, so a third
            // request would still be counted and fail the check.
            val end = System.currentTimeMillis() + 2_000
            while (System.currentTimeMillis() < end) {
                Thread.sleep(20)
                // Each pass runs the main-looper callbacks posted by the network replies, which
                // lets the second request follow the first.
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(2, requests.get())
        } finally {
            GameNetSdk.baseUrl = baseUrl
            server.stop(0)
        }
    }

    @Test
    fun theAdCallbackKeepsTheDetailsTheAdFinishedWith() {
        var readyEcpm: Int? = null
        val callback = object : AdLoadCallback() {
            // ecpm is read inside onAdReady, so the captured value is the one the callback held
            // when it fired.
            override fun onAdReady() { readyEcpm = ecpm }
        }
        callback.onAdLoaded(100, false, 1, "first")
        // This call overrides the earlier one: the assertions expect its 150, true, 2 and "final",
        // not the first call's values.
        callback.onAdFinishedWithInfo(150, true, 2, "final")

        assertEquals(150, readyEcpm)
        assertEquals(true, callback.sameResource)
        assertEquals(2, callback.adType)
        assertEquals("final", callback.adPlatform)
    }
}
