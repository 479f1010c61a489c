/*
 * Checks that WebViewUtils.setupWebView, given false as its third argument, sets the mixed content
 * mode to MIXED_CONTENT_NEVER_ALLOW, so an HTTPS page loads no plain HTTP content.
 */
package unnamed

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared web view setup. */
@RunWith(RobolectricTestRunner::class)
class WebViewUtilsTest {

    @Test
    fun aSecurePageLoadsNoPlainHttpContent() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        WebViewUtils.setupWebView(webView.context, webView, false)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
    }
}
