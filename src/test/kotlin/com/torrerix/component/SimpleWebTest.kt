/*
 * Starts the plain web activity with a URL in its intent and checks, through Robolectric's WebView
 * shadow, that this same URL is the last one loaded.
 */
package com.torrerix.component

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.torrerix.component.activity.SimpleWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder

/** The plain web screen loads the page its intent names. */
@RunWith(RobolectricTestRunner::class)
class SimpleWebTest {

    @Test
    fun loadsThePageOfItsIntent() {
        val url = "file:///android_asset/pages/component.json"
        val intent = Intent(ApplicationProvider.getApplicationContext(), SimpleWebActivity::class.java)
            .putExtra(StringDecoder.decode(""), url)
        val activity = Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl records the argument of the load call. It does not prove that a page
        // finished rendering.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
