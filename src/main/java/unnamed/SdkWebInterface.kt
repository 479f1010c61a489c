/*
 * Open subclass that passes context, WebView and container unchanged to YGSdkWebInterface and adds
 * no behaviour.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import com.talratra.guang.pack.activity.YGSdkWebInterface

open class SdkWebInterface(
    context: Context, webView: WebView, container: WebContainer
) : YGSdkWebInterface(context, webView, container)
