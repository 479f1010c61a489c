package com.ju.lang

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.page.payment.dialog.TorreRixWxPacketOpenDialog
import com.ju.lang.page.payment.dialog.TorreRixWxWalletDialog
import com.ju.lang.page.payment.view.TorreRixPaymentSubtitleView
import com.ju.lang.payment.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/**
 * The WeChat-packet page as the manifest starts it: its splashes fail (the ad core reports them failed), so it
 * opens the packet, shows the wallet with the page's simulated points, plays its reward and finishes, opening
 * the next page. Also the splash timeout of the payment pages' base and the payment page's subtitles.
 */
@RunWith(RobolectricTestRunner::class)
class WxPacketPageTest {

    @Test
    fun opensThePacketShowsTheWalletThenFinishesAfterTheReward() {
        val controller = Robolectric.buildActivity(TorreRixWxPacketActivity::class.java)
        val activity = controller.get()
        val shown = mutableListOf<Class<*>>()
        var points = ""
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                shown += f.javaClass
                if (f is TorreRixWxWalletDialog) points = v.findViewById<TextView>(R.id.tv_money_value)!!.text.toString()
            }
        }, false)
        controller.setup()

        val end = System.currentTimeMillis() + 20_000 // the points request goes through the network stand-in
        while (!activity.isFinishing) {
            check(System.currentTimeMillis() < end) { "the page did not finish; shown: $shown" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(listOf(TorreRixWxPacketOpenDialog::class.java, TorreRixWxWalletDialog::class.java), shown)
        assertEquals(0, BigDecimal(points).compareTo(BigDecimal(2)))
        assertEquals(TorreRixPaymentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        controller.destroy()
    }

    @Test
    fun aFirstSplashSlowerThanFiveSecondsFallsBackOnTheMainThread() {
        val errors = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            val controller = Robolectric.buildActivity(TorreRixWxPacketActivity::class.java).setup()
            controller.get().loadFirstSplash()
            Thread.sleep(6_000) // its answer waits on the main looper past the five seconds
            shadowOf(Looper.getMainLooper()).idle()
            controller.destroy()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun destroyingThePaymentSubtitlesWhileTwoRowsScrollClearsThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = TorreRixPaymentSubtitleView(activity)
        activity.setContentView(view)
        view.setData(List(4) { TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar1, "") })
        val looper = shadowOf(Looper.getMainLooper())
        while (view.childCount < 1) looper.runOneTask() // the first row starts
        view.onStateChanged(activity, Lifecycle.Event.ON_PAUSE)
        while (view.childCount < 2) looper.runOneTask() // the second row starts
        view.onStateChanged(activity, Lifecycle.Event.ON_DESTROY)
        assertEquals(0, view.childCount)
    }
}
