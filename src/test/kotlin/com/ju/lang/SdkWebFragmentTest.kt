/*
 * Attaches the web fragment with a local asset URL in its arguments. It then uses Robolectric's
 * WebView shadow to check that this exact URL was the last one loaded.
 */
package com.ju.lang

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.ad.web.TorreRixSdkWebFragment
import com.talratra.guang.pack.activity.YGSdkWebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkWebFragmentTest {

    @Test
    fun webFragmentShowsTheLocalPageItIsGiven() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = "file:///android_asset/web/payment.html"
        val fragment = TorreRixSdkWebFragment().apply {
            arguments = Bundle().apply { putString(YGSdkWebFragment.KEY_URL, page) }
        }
        // commitNow attaches the fragment synchronously, so its view and WebView exist before the
        // looper is idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The double-bang fails the test if the fragment built no WebView.
        assertEquals(page, shadowOf(fragment.webView!!).lastLoadedUrl)
    }
}
