/*
 * Start-chain step with priority 0. It passes the chain's start config to a native call twice,
 * first with the app's package name and then with the result of StringDecoder.decode.
 */
package unnamed

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.navite.YuGuStartJni

class JniStartInterceptor : YuGuStartBaseInterceptor() {

    override val priority: Long = 0

    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        YuGuStartJni.sbas(context, chain.startConfig(), context.getPackageName())
        YuGuStartJni.sbas(context, chain.startConfig(), StringDecoder.decode(""))

    }
}
