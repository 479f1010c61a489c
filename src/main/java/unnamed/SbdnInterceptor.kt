/*
 * Startup interceptor that hands the chain's intent, this app's uid and SDK level to native code.
 */
package unnamed

import android.content.Context
import android.os.Build

import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.navite.YuGuStartJni

class SbdnInterceptor : YuGuStartBaseInterceptor() {
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        // Looks up this app's own package to read its uid.
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        YuGuStartJni.sbdn(context, chain.intent, applicationInfo.uid, Build.VERSION.SDK_INT)
    }
}
